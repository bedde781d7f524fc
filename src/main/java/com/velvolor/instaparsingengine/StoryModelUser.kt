package com.velvolor.instaparsingengine

import androidx.annotation.Keep
import java.io.Serializable

/**
 * A user of the story tray, as Parser.usersList lists them.
 */
@Keep
class StoryModelUser : Serializable
