/*
 * Pairs a kind tag with its text; the companion constants are the tags the tokenizer emits and the
 * RPN builder matches, and value is mutable so operator characters can merge.
 */
package cn.dorretix.booking.utils.priceclac.discount.math

class Token(val type: String, var value: String) {
    companion object {
        const val LeftParenthesis = "LP"
        const val RightParenthesis = "RP"
        const val String = "string"
        const val Literal = "literal"
        const val Variable = "variable"
        const val Operator = "operator"
        const val Function = "function"
        const val Space = "space"
        const val ParamSeparator = "separator"
    }
}
