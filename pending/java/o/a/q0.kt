package o.a

abstract class q0<out J : m0>(
    @JvmField val q: J
) : n(), z, i0 {

    // unlinks this node from the job's state
    override fun d() {
        val job = q as r0
        var state: Any?
        do {
            state = job.v()
            if (state !is q0<*>) {
                // An i0 state with a non-null b() holds the node elsewhere, so m() is called
                // instead.
                if (state is i0 && state.b() != null) {
                    m()
                }
                return
            }
        } while (state === this && !r0.n.compareAndSet(job, state, s0.g))
    }

    override fun a(): Boolean = true

    override fun b(): v0? = null

    override fun toString(): String = "${this::class.java.simpleName}@${b.g.b.d.a.D(this)}[job@${b.g.b.d.a.D(q)}]"
}
