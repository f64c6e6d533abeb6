/*
 * NO_WRAP keeps the Base64 output on one line, without the line breaks the default flag adds.
 */
package unnamed

import android.util.Base64

/** Encodes the JSON of a lottery request into the payload the lottery server takes: Base64 of its UTF-8 bytes. */
object Codec {
    @JvmStatic
    fun encode(json: String): ByteArray = Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
