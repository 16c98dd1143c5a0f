/*
 * Writes lists to a temporary directory and checks that loadAll("l_") returns only the trimmed
 * rules of enabled, header-led lists, in entry order.
 */
package adblock

import java.io.File
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertEquals
import org.junit.Test

class AbpLoaderTest {
  @Test fun loadAll() {
    val dir = createTempDirectory().toFile()
    val lists = mapOf("a" to "[Adblock Plus 2.0]\n! note\n||a.com^\n\n b##.ad \n", "off" to "[Adblock]\noff",
      "plain" to "x\ny", "b" to "[Adblock]\nc")
    lists.forEach { File(dir, "l_" + it.key).writeText(it.value) }
    File(dir, "l_dir").mkdir()
    // Every entry except off is enabled; none has no file, and dir names a directory.
    val entries = listOf("a", "off", "none", "plain", "dir", "b").map { AbpEntry(it, it != "off") }
    assertEquals(listOf("||a.com^", "b##.ad", "c"), AbpLoader(dir, entries).loadAll("l_").toList())
  }
}
