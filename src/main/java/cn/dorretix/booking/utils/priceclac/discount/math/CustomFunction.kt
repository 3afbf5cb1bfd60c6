package cn.dorretix.booking.utils.priceclac.discount.math

class CustomFunction(
    val name: String,
    val func: (List<String>) -> String,
    val places: Int
) {
    // Passes the values of the top `places` tokens, in stack order, to func.
    fun execute(stack: MutableList<Token>): Token {
        if (stack.size < this.places) {
            throw IllegalArgumentException("stack size is small then places")
        }
        val args = mutableListOf<String>()
        // The consumed arguments are taken off the stack, so only the pushed result stays in
        // their place.
        stack.reversed().forEachIndexed { index, token ->
            if (index < places) {
                args.add(0, token.value)
            }
        }
        repeat(places) { stack.removeAt(stack.lastIndex) }
        return Token("literal", this.func.invoke(args))
    }
}
