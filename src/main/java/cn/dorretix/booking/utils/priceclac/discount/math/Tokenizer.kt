/*
 * Turns an expression string into tokens and then reorders them into reverse Polish notation.
 * tokenize walks the input once, gathering digits in numberBuffer and identifier or quoted text in
 * stringBuffer, and flushes them as Literal or Variable tokens when a delimiter, parenthesis or
 * operator arrives. It returns the same instance so buildReversePolishNotation can be chained, and
 * it must run first because that method reads only the tokens list. The builder is a shunting-yard
 * pass that takes priority and associativity from the operator map and returns an empty list on an
 * unknown operator or unmatched parentheses.
 */
package cn.dorretix.booking.utils.priceclac.discount.math

import java.util.Stack

/**
 * 词法解析器
 */
class Tokenizer(val input: String, val operator: Map<String, Operator>) {
    /**
     * Nothing here clears this list, so each tokenize call appends to it.
     */
    var tokens = mutableListOf<Token>()
    /**
     * Holds digits, dot, exponent 'e' and a leading minus of the number being read; input 1.5e-3
     * builds "1.5e-3" before it is flushed as one Literal.
     */
    var numberBuffer = ""
    var stringBuffer = ""
    /**
     * While either quote flag is set, every character, spaces and operators included, goes into
     * stringBuffer until the matching quote closes it as a String token.
     */
    var inSingleQuotedString = false
    var inDoubleQuotedString = false
    /**
     * True where a '-' starts a number rather than acting as an operator: at input start and after
     * '(', ',', an operator or an exponent 'e'.
     */
    var allowNegative = true

    fun tokenize(): Tokenizer {
        for (ch in input) {
            when {
                inSingleQuotedString ->{
                    if(ch =='\'') {
                        tokens.add(Token(Token.String, stringBuffer))
                        inSingleQuotedString = false
                        stringBuffer = ""
                    }else{
                        stringBuffer += ch
                    }
                }
                inDoubleQuotedString -> {
                        if (ch == '"') {
                            tokens.add(Token(Token.String, stringBuffer))
                            inDoubleQuotedString = false
                            stringBuffer = ""
                        } else {
                            stringBuffer += ch
                        }
                        }
                // Whitespace emits a Space token but flushes neither buffer; the RPN builder has
                // no case for Space, so these tokens drop out there.
                ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t' -> {
                    tokens.add(Token(Token.Space, ""))
                }
                isNumber(ch) -> {
                    // A digit after letters continues the identifier, so x2 stays one Variable
                    // instead of splitting into x and 2.
                    if (stringBuffer.isNotEmpty()) {
                        stringBuffer += ch
                    } else {
                        numberBuffer += ch
                        allowNegative = false
                    }
                }
                (ch.lowercaseChar() == 'e' && numberBuffer.isNotEmpty() && numberBuffer.contains('.')) -> {
                    // Reached only when the number already has a dot, so 1.5e3 keeps its exponent,
                    // while 15e3 goes to the letter branch and becomes 15 * e3.
                    numberBuffer += "e"
                    // Set so a minus right after the exponent is read as its sign.
                    allowNegative = true
                }
                isAlpha(ch) -> {
                    // Implicit multiplication: 2x becomes Literal 2, Operator *, then the
                    // identifier x.
                    if (numberBuffer.isNotEmpty()) {
                        emptyNumberBufferAsLiteral()
                        tokens.add(Token(Token.Operator, "*"))
                    }
                    allowNegative = false
                    stringBuffer += ch
                }
                // '"' opens a double-quoted string; the closing mark is '"'.
                ch == '"' -> {
                    inDoubleQuotedString = true
                }
                ch == '\'' -> {
                    inSingleQuotedString = true
                }
                // A dot always joins the number buffer, so .5 starts a number without a leading
                // zero.
                isDot(ch) -> {
                    numberBuffer += ch
                    allowNegative = false
                }
                isLP(ch) -> {
                    // Letters before '(' name a function, so max( gives a Function token and then
                    // LeftParenthesis; a number before it multiplies, so 3( becomes 3 * (.
                    if (stringBuffer.isNotEmpty()) {
                        tokens.add(Token(Token.Function, stringBuffer))
                        stringBuffer = ""
                    } else if (numberBuffer.isNotEmpty()) {
                        emptyNumberBufferAsLiteral()
                        tokens.add(Token(Token.Operator, "*"))
                    }
                    // After '(' a minus starts a negative number, so (-2) reads as one Literal.
                    allowNegative = true
                    tokens.add(Token(Token.LeftParenthesis, ""))
                }
                isRP(ch) -> {
                    emptyNumberBufferAsLiteral()
                    emptyStrBufferAsVariable()
                    allowNegative = false
                    tokens.add(Token(Token.RightParenthesis, ""))
                }
                // ParamSeparator closes the current argument; the builder later pops operators
                // back to the enclosing '(' when it meets it.
                isComma(ch) -> {
                    emptyNumberBufferAsLiteral()
                    emptyStrBufferAsVariable()
                    allowNegative = true
                    tokens.add(Token(Token.ParamSeparator, ""))
                }
                (ch == '#' || ch == '$' || ch =='~') -> {
                    if (allowNegative && ch == '-') {
                        allowNegative = false
                        numberBuffer += "-"
                    } else {
                        // Both buffers are flushed first, so a '#' or '~' becomes the first
                        // character of a fresh identifier, turning #rate into the Variable
                        // "#rate"; a '$' only ends the previous token and is dropped.
                        emptyStrBufferAsVariable()
                        emptyNumberBufferAsLiteral()
                        if (ch != '$') {
                            stringBuffer = "$ch" + stringBuffer
                        }
                    }
                }
                else -> {
                    // 双目，单目运算符
                    if (allowNegative && ch == '-') {
                        // In 3*-2 the '-' follows '*', so it goes into numberBuffer and yields the
                        // Literal -2 instead of a second operator.
                        allowNegative = false
                        numberBuffer += "-"
                    } else {
                        emptyNumberBufferAsLiteral()
                        emptyStrBufferAsVariable()
                        if (ch != '$') {
                            // Consecutive operator characters merge into one token, so >= becomes
                            // a single Operator whose text must then be a key of the operator map.
                            if (tokens.isNotEmpty() && tokens[tokens.size - 1].type == Token.Operator) {
                                tokens[tokens.size - 1].value += ch
                            } else {
                                tokens.add(Token(Token.Operator, "$ch"))
                            }
                        }
                        // Set so a '-' directly after any operator begins a negative number.
                        allowNegative = true
                    }
                }
            }
        }
        // Flushes whatever is still buffered; an unclosed quote leaves its text in stringBuffer,
        // so it becomes a Variable rather than a String.
        emptyNumberBufferAsLiteral()
        emptyStrBufferAsVariable()
        return this
    }

    /**
     * Does nothing on an empty buffer, so every branch can call it unconditionally.
     */
    private fun emptyNumberBufferAsLiteral() {
        if (numberBuffer.isNotEmpty()) {
            tokens.add(Token(Token.Literal, numberBuffer))
            numberBuffer = ""
        }
    }

    private fun emptyStrBufferAsVariable() {
        if (stringBuffer.isNotEmpty()) {
            tokens.add(Token(Token.Variable, stringBuffer))
            stringBuffer = ""
        }
    }

    /**
     * Operands go straight to output and operators wait on opStack by priority. If * has a higher
     * priority than + in the map, a+b*c comes out as a b c * +.
     */
    fun buildReversePolishNotation(): List<Token> {
        val output = mutableListOf<Token>()
        val opStack = Stack<Token>()
        for (token in tokens) {
            when (token.type) {
                Token.Literal,
                Token.Variable,
                Token.String -> {
                    output.add(token)
                }
                Token.Operator -> {
                    // Operator text missing from the map aborts the whole conversion with an empty
                    // list.
                    val op = operator[token.value] ?: return listOf()
                    // Higher priority is popped, and equal priority too unless the incoming
                    // operator is right-associative.
                    while (opStack.isNotEmpty() && opStack.peek().type == Token.Operator) {
                        val op2 = operator[opStack.peek().value] ?: return listOf()
                        // With a left-associative - of equal priority, a-b-c pops the first -
                        // before pushing the second, giving a b - c -.
                        if (op2.priority > op.priority || (op2.priority == op.priority && !op.isRightAssoc)) {
                            output.add(opStack.pop())
                        } else {
                            break
                        }
                    }
                    opStack.push(token)
                }
                Token.LeftParenthesis -> {
                    opStack.push(token)
                }
                Token.RightParenthesis -> {
                    // Pops down to the matching '('; with no '(' the stack runs empty, Stack.pop
                    // throws and the catch returns an empty list.
                    try {
                        while (true) {
                            val top = opStack.pop()
                            if (top.type == Token.LeftParenthesis) {
                                break
                            }
                            output.add(top)
                        }
                    } catch (e: Exception) {
                        return listOf()
                    } // no LP
                    // A Function pushed just before this '(' is emitted after its arguments, so
                    // max(a,b) yields a b max.
                    if (opStack.isNotEmpty() && opStack.peek().type == Token.Function) {
                        output.add(opStack.pop())
                    }
                }
                Token.Function -> {
                    opStack.push(token)
                }
                Token.ParamSeparator -> {
                    // Pops the current argument's operators down to, but not including, the '('
                    // that keeps the argument list open; an empty stack means the comma is outside
                    // any parentheses.
                    while (opStack.isEmpty() || Token.LeftParenthesis != opStack.peek().type) {
                        if (opStack.isEmpty()) {
                            return listOf()
                        } // illegal, no lp
                        output.add(opStack.pop())
                    }
                    // peek is LP function ()
                }
            }
        }
        // Remaining operators are emitted in stack order; a leftover '(' means a parenthesis was
        // never closed.
        while (opStack.isNotEmpty()) {
            if (opStack.peek().type == Token.LeftParenthesis || opStack.peek().type == Token.RightParenthesis) {
                return listOf() // illegal
            } else if (opStack.peek().type == Token.Space) {
                opStack.pop()
            } else {
                output.add(opStack.pop())
            }
        }
        return output
    }

    private fun isNumber(ch: Char): Boolean {
        return ch in '0'..'9'
    }

    private fun isAlpha(ch: Char): Boolean {
        // Only ASCII letters and underscore count, so any other letter falls through to the
        // operator branch.
        return (ch in 'a'..'z') || (ch in 'A'..'Z') || (ch == '_')
    }

    private fun isDot(ch: Char): Boolean {
        return ch == '.'
    }

    private fun isLP(ch: Char): Boolean {
        return ch == '('
    }

    private fun isRP(ch: Char): Boolean {
        return ch == ')'
    }

    private fun isComma(ch: Char): Boolean {
        return ch == ','
    }
}
