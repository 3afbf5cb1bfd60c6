/*
 * Evaluates a token sequence in postfix order with a stack, using operator and function tables
 * fixed at construction. Operands are pushed, and each operator or function token works on what is
 * already stacked, so its arguments must come before it. Tokens of any other type are skipped.
 */
package cn.dorretix.booking.utils.priceclac.discount.math

import androidx.collection.ArrayMap
import java.util.Stack

class Calculator(
    private val operators: ArrayMap<String, Operator>,
    private val functions: ArrayMap<String, CustomFunction>
) {
    fun findFun(name: String): CustomFunction? {
        return this.functions.getOrDefault(name, null)
    }

    fun findOp(name: String): Operator? {
        return this.operators.getOrDefault(name, null)
    }

    // Evaluates the token list in order using a stack; returns "" when a variable,
    // function or operator cannot be resolved.
    fun calculate(tokens: List<Token>, variables: ArrayMap<String, String>, findVar: ((String) -> String?)?): String {
        val stack = Stack<Token>()
        for (token in tokens) {
            if (token.type == "literal" || token.type == "string") {
                stack.push(token)
            } else if (token.type == "variable") {
                // The supplied map takes priority, and findVar is asked only for names the map
                // lacks. A null findVar leaves those names unresolved.
                val v: String? = if (variables.containsKey(token.value)) {
                    variables[token.value]
                } else {
                    findVar?.invoke(token.value)
                }
                if (v.isNullOrEmpty()) {
                    return ""
                }
                stack.push(Token("literal", v))
            } else if (token.type == "function") {
                if (!this.functions.containsKey(token.value)) {
                    return ""
                }
                val customFunction = this.findFun(token.value)
                if (customFunction != null) {
                    // If "f" has places 2, the tokens literal "a", literal "b", function "f" pass
                    // ["a","b"] to it, and only its result stays stacked.
                    stack.push(customFunction.execute(stack))
                }
            } else if (token.type == "operator") {
                if (!this.operators.containsKey(token.value)) {
                    return ""
                }
                val operator = this.findOp(token.value)
                if (operator != null) {
                    stack.push(operator.execute(stack))
                }
            }
        }
        // Only the top token is returned. An empty token list makes Stack.pop throw
        // EmptyStackException.
        return stack.pop().value.orEmpty()
    }
}
