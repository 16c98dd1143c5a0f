package adblock

import java.io.File

// A list, in file filePrefix + name in dir
data class AbpEntry(val name: String, val enabled: Boolean)

class AbpLoader(val dir: File, val entries: List<AbpEntry>) {

  // Lazily yields the rules of the enabled lists, in order
  fun loadAll(filePrefix: String): Sequence<Any?> = sequence {
    with(AbpLoadAllCoroutine(this@AbpLoader, filePrefix)) { run() }
  }
}
