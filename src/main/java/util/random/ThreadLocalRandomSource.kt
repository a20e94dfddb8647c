/*
 * Backs PlatformRandom with ThreadLocalRandom.current(), fetched on every access so that each
 * thread uses its own generator.
 */
package util.random

import random.platform.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override val random: Random
        get() = ThreadLocalRandom.current()
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
