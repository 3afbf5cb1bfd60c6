package cn.dorretix.order.model

import java.io.Serializable

// Short property names are the serialized keys: id, name and child cities
class City(
    val i: Long,
    val n: String,
    val c: List<City>?
): Serializable
