package adblock

import java.io.InputStream

// Reads an Adblock Plus list: its header, then its rules
class AbpReader(stream: InputStream) {
  private val reader = stream.bufferedReader()

  /**
   * Consumes the header line and gives false on an empty stream, so call it before parse.
   */
  fun check() = reader.readLine()?.startsWith("[Adblock") == true

  // The other lines, trimmed, but blank ones and ! comments
  fun parse() = reader.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("!") }
}
