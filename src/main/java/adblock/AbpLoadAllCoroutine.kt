package adblock

import java.io.File
import java.io.IOException

internal class AbpLoadAllCoroutine(private val loader: AbpLoader, private val filePrefix: String) {

  // Yields the parsed contents of every enabled list file; lists that fail to read are skipped
  suspend fun SequenceScope<Any?>.run() {
    for (entry in loader.entries) {
      if (!entry.enabled) {
        continue
      }
      try {
        val file = File(loader.dir, filePrefix + entry.name)
        // A missing list file is skipped silently, the same as a disabled entry.
        if (!file.exists()) {
          continue
        }
        file.inputStream().buffered().use { stream ->
          val reader = AbpReader(stream)
          // A file failing check() contributes nothing. Only IOException is swallowed, so anything
          // else thrown reaches the consumer.
          if (reader.check()) {
            yieldAll(reader.parse())
          }
        }
      } catch (e: IOException) {
        // unreadable list, go on with the next one
      }
    }
  }
}
