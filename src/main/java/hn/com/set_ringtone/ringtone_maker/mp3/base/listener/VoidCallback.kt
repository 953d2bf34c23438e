package hn.com.set_ringtone.ringtone_maker.mp3.base.listener

class VoidCallback(val callback: () -> Unit) {
    // Every VoidCallback is considered equal to every other one.
    override fun equals(other: Any?): Boolean {
        return other is VoidCallback
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which matches every instance.
     */
    override fun hashCode(): Int {
        return 0
    }

    companion object {
        val EMPTY = VoidCallback { }
    }
}
