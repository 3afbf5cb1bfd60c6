package cn.dorretix.booking.utils.priceclac.discount.math

class CustomFunction(
    val name: String,
    val func: (List<String>) -> String,
    val places: Int
) {
    // Passes the values of the top `places` tokens, in stack order, to func.
    fun execute(stack: List<Token>): Token {
        if (stack.size < this.places) {
            throw IllegalArgumentException("stack size is small then places")
        }
        val args = mutableListOf<String>()
        // Arguments are only read, never popped, so the consumed tokens remain below the pushed
        // result.
        stack.reversed().forEachIndexed { index, token ->
            if (index < places) {
                args.add(0, token.value)
            }
        }
        return Token("literal", this.func.invoke(args))
    }
}
