package cn.dorretix.booking.utils.priceclac.discount.math

class Operator(
    val operator: String, val isRightAssoc: Boolean, val priority: Int,
    val func: (List<String>) -> String, val places: Int
) {

    fun execute(stack: MutableList<Token>): Token {
        if (stack.size < places) {
            throw IllegalArgumentException("stack size is small then places.operator")
        }
        val params = mutableListOf<String>()
        // Only the last `places` tokens are used, and taken off the stack; inserting at index 0
        // keeps them in their original stack order, so the deepest operand becomes the first parameter.
        stack.reversed().forEachIndexed { index, token ->
            if (index < places) {
                params.add(0, token.value)
            }
        }
        repeat(places) { stack.removeAt(stack.lastIndex) }
        val v = func(params)
        return Token(Token.Literal, v)
    }

}
