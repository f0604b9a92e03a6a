package settings

/**
 * The stream's encoding profile chosen with the resolution (0 for 1080p, 1 for the others).
 */
class StreamSettings private constructor() {

    @Volatile
    private var profile: Int = 1

    fun setProfile(profile: Int) {
        this.profile = profile
    }

    companion object {
        private val shared by lazy { StreamSettings() }

        @JvmStatic
        fun getInstance(): StreamSettings = shared
    }
}
