package o.a

import o.a.a.b_2

abstract class b0 : r_2() {

    @JvmField
    var o_3 = 0L

    @JvmField
    var p = false

    @JvmField
    var q: b_2<x_2<*>>? = null

    open fun shutdown() {
    }

    fun F(z: Boolean) {
        o_3 -= G(z)
        if (o_3 > 0) return
        if (p) {
            shutdown()
        }
    }

    // appends to the ring buffer, doubling its capacity once it is full
    fun H(task: x_2<*>) {
        var queue = q
        if (queue == null) {
            queue = b_2()
            q = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // The mask needs a power-of-two array size, e.g. size 16 with tail 15 wraps to 0.
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // Tail reaching head means the buffer is full. The array doubles, and head and tail are
        // reset to 0 and the old size.
        if (next == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            b.g.b.d.a.l(elements, newElements, 0, head, 0, 10)
            val current = queue.a
            val currentHead = queue.b
            b.g.b.d.a.l(current, newElements, current.size - currentHead, 0, currentHead, 4)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    fun I(z: Boolean) {
        o_3 += G(z)
        // Only a plain use sets p, which lets F call shutdown later.
        if (!z) p = true
    }

    /**
     * This is true only if at least one unconfined use is counted, because each such use adds
     * 2^32.
     */
    fun J(): Boolean = o_3 >= G(true)

    // takes the next queued task off the ring buffer and runs it
    fun K(): Boolean {
        val queue = q
        if (queue != null) {
            val head = queue.b
            var task: x_2<*>? = null
            if (head != queue.c) {
                val elements = queue.a
                val element = elements[head]
                elements[head] = null
                queue.b = (head + 1) and (elements.size - 1)
                task = element as x_2<*>
            }
            if (task != null) {
                task.run()
                return true
            }
        }
        return false
    }

    // unconfined uses are counted in the upper 32 bits
    fun G(z: Boolean): Long =
        if (z) (1L shl 32) else 1L
}
