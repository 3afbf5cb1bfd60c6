/*
 * Evaluates text expressions to a Float using a table of operators and a table of named functions,
 * filled with defaults at construction. execute turns the text into tokens with Tokenizer and
 * reorders them with buildReversePolishNotation. It caches that token list by the exact expression
 * string, then hands it to a new Calculator together with the operator and function tables, the
 * variables map and the caller's lookup. Every value passes between operators and functions as a
 * String.
 */
package cn.dorretix.booking.utils.priceclac.discount.math

import androidx.collection.ArrayMap
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round

class MathExecutor {
    val variables = ArrayMap<String, String>()
    val operators = ArrayMap<String, Operator>()
    val functions = ArrayMap<String, CustomFunction>()
    val cache = ArrayMap<String, List<Token>>()

    init {
        addDefaults()
    }

    /**
     * Registers the built-in operators and functions under their symbols, so a later entry with
     * the same symbol replaces an earlier one. Nothing in this class puts entries into variables
     * afterwards.
     */
    private fun addDefaults() {
        defaultOperators().forEach { addOperator(op = it) }
        defaultFunctions().forEach { addFunctions(func = it) }
        variables.clear()
    }

    /**
     * The third argument orders operators: ^ 220, * and / 180, + and - 170, comparisons 150, ==
     * and != 140, && 100, || 90. Arithmetic returns Float text, for example "2" + "3" gives "5.0".
     * == compares raw strings, so "2" and "2.0" are unequal.
     */
    private fun defaultOperators(): List<Operator> = listOf(
        Operator("+", false, 170, { args -> (args[0].toFloat() + args[1].toFloat()).toString() }, 2),
        Operator("-", false, 170, { args -> (args[0].toFloat() - args[1].toFloat()).toString() }, 2),
        Operator("*", false, 180, { args -> (args[0].toFloat() * args[1].toFloat()).toString() }, 2),
        Operator("/", false, 180, { args -> (args[0].toFloat() / args[1].toFloat()).toString() }, 2),
        Operator(
            "^",
            false,
            220,
            { args -> Math.pow(args[0].toFloat().toDouble(), args[1].toFloat().toDouble()).toFloat().toString() },
            2
        ),


        Operator("&&", false, 100, { args -> (args[0].toBoolean() && args[1].toBoolean()).toString() }, 2),
        Operator("||", false, 90, { args -> (args[0].toBoolean() || args[1].toBoolean()).toString() }, 2),
        Operator("==", false, 140, { args -> (args[0] == args[1]).toString() }, 2),
        Operator("!=", false, 140, { args -> (args[0] != args[1]).toString() }, 2),

        Operator(">=", false, 150, { args -> (args[0].toFloat() >= args[1].toFloat()).toString() }, 2),
        Operator(">", false, 150, { args -> (args[0].toFloat() > args[1].toFloat()).toString() }, 2),
        Operator("<=", false, 150, { args -> (args[0].toFloat() <= args[1].toFloat()).toString() }, 2),
        Operator("<", false, 150, { args -> (args[0].toFloat() < args[1].toFloat()).toString() }, 2),
    )

    private fun addOperator(op: Operator) {
        operators[op.operator] = op
    }

    /**
     * Functions take a fixed argument count. "if" returns args[1] when args[0] parses as true,
     * otherwise args[2], unchanged as strings.
     */
    private fun defaultFunctions(): List<CustomFunction> = listOf(
        CustomFunction("abs", { args -> abs(args[0].toFloat()).toString() }, 1),
        CustomFunction("avg", { args -> ((args[0].toFloat() + args[1].toFloat()) * 0.5f).toString() }, 2),
        CustomFunction(
            "ceil",
            { args -> ceil(args[0].toFloat().toDouble()).toFloat().toString() },
            1
        ),
        CustomFunction(
            "floor",
            { args -> floor(args[0].toFloat().toDouble()).toFloat().toString() },
            1
        ),
        CustomFunction(
            "round",
            { args -> round(args[0].toFloat().toDouble()).toFloat().toString() },
            1
        ),
        CustomFunction("max", { args -> max(args[0].toFloat(), args[1].toFloat()).toString() }, 2),
        CustomFunction("min", { args -> min(args[0].toFloat(), args[1].toFloat()).toString() }, 2),
        CustomFunction("if", { args -> if (args[0].toBoolean()) args[1] else args[2] }, 3),
    )

    fun addFunctions(func: CustomFunction) {
        functions[func.name] = func
    }

    /**
     * Null or empty input returns 0f without parsing.
     */
    fun execute(expr: String?, findVar: ((String) -> String?)?): Float =
        if (expr.isNullOrEmpty()) {
            0f
        } else {
            // Parsed expressions are cached in reverse Polish notation
            val mTokens: List<Token> = if (!cache.containsKey(expr)) {
                Tokenizer(expr, operators).tokenize()
                    .buildReversePolishNotation()
                    .also { cache[expr] = it }
            } else {
                cache[expr] ?: emptyList()
            }
            val calculator = Calculator(operators, functions)
            // A result that is not numeric, such as "true", becomes 0f.
            calculator.calculate(mTokens, variables, findVar).toFloatOrNull() ?: 0f
        }
}
