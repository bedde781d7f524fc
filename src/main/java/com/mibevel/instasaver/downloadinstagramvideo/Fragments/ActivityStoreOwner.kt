/*
 * Returns the fragment's host activity as the ViewModelStoreOwner, scoping view models to the
 * activity.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwner(val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke() = fragment.activity as ViewModelStoreOwner
}
