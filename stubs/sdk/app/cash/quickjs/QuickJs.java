// Stand-in for the embedded JavaScript engine (app.cash.quickjs.QuickJs), run by Rhino (org.mozilla:rhino) in
// interpreted ES6 mode. One global scope per engine; evaluate() returns the script's last value as a Java String,
// Number or Boolean (null for undefined).
package app.cash.quickjs;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class QuickJs {
    private final ScriptableObject scope;

    private QuickJs() {
        enter();
        try {
            scope = Context.getCurrentContext().initStandardObjects();
        } finally {
            Context.exit();
        }
    }

    public static QuickJs create() {
        return new QuickJs();
    }

    private static void enter() {
        Context cx = Context.enter();
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
    }

    public synchronized Object evaluate(String script) {
        enter();
        try {
            // A script error throws Rhino's exception here, where the real engine throws
            // QuickJsException.
            Object result = Context.getCurrentContext().evaluateString(scope, script, "?", 1, null);
            if (result instanceof Undefined) return null;
            if (result instanceof CharSequence) return result.toString();
            return Context.jsToJava(result, Object.class);
        } finally {
            Context.exit();
        }
    }
}
