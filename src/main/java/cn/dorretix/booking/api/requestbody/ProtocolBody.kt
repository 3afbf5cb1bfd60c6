/*
 * Serializable request body that carries only the protocol version number.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class ProtocolBody(val protocolVersion: Int) : Serializable
