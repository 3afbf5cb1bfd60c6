// Stand-in for the captcha SDK's settings (com.geetest.captcha.GTCaptcha4Config).
package com.geetest.captcha;

/**
 * In this stub only canceledOnTouchOutside is ever read, by GTCaptcha4Client; debug, language and
 * timeOut are stored and change nothing.
 */
public class GTCaptcha4Config {
    final boolean debug, canceledOnTouchOutside;
    final String language;
    final int timeOut;

    private GTCaptcha4Config(Builder b) {
        debug = b.debug;
        canceledOnTouchOutside = b.canceledOnTouchOutside;
        language = b.language;
        timeOut = b.timeOut;
    }

    public static class Builder {
        private boolean debug, canceledOnTouchOutside = true;
        private String language;
        private int timeOut;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config(this);
        }
    }
}
