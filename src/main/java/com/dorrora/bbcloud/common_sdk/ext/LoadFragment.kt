/*
 * Adds and removes fragments through the host's fragment manager. Activity helpers use
 * supportFragmentManager, and fragment helpers use childFragmentManager so nested fragments follow
 * the parent's lifecycle. Each public helper checks isAdded, builds one transaction and commits
 * it, so the change is applied later on the main thread rather than on return.
 */
package com.dorrora.bbcloud.common_sdk.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

// 添加fragment代码

/**
 * Activity中添加fragment
 *
 * @param containerViewId FrameLayout Id
 * @param fragment fragment
 */
fun FragmentActivity.addFragment(
    @IdRes
    containerViewId: Int,
    fragment: Fragment,
) {
    // Adding a fragment that is already added makes the manager throw, so a repeat call does
    // nothing here.
    if (!fragment.isAdded) {
        supportFragmentManager.beginTransaction().apply {
            add(containerViewId, fragment)
        }.commit()
    }
}

/**
 * Runs the given block against a fresh transaction and commits it in one step.
 */
private fun FragmentActivity.beginTransaction(block: FragmentTransaction.() -> Unit) {
    supportFragmentManager.beginTransaction().apply {
        block.invoke(this)
    }.commit()
}

/**
 * Activity中移除fragment
 *
 * @param fragment fragment
 */
fun FragmentActivity.removeFragment(fragment: Fragment) {
    // Removal happens only while the fragment is attached; a detached or never-added fragment is
    // left alone.
    if (fragment.isAdded) {
        supportFragmentManager.beginTransaction().apply {
            remove(fragment)
        }.commit()
    }
}

// ------------------------------------ fragment管理 ---------------------------------------------

/**
 * 事务
 */
private fun Fragment.beginTransaction(block: FragmentTransaction.() -> Unit) {
    childFragmentManager.beginTransaction().apply {
        block.invoke(this)
    }.commit()
}

/**
 * fragment中嵌套fragment, fragment不能嵌套activity
 *
 * @param containerViewId FrameLayout Id
 * @param fragment fragment
 */
fun Fragment.addFragment(
    @IdRes
    containerViewId: Int,
    fragment: Fragment,
) {
    // This uses the same guard as the activity version, but the container id is looked up in this
    // fragment's own view hierarchy.
    if (!fragment.isAdded) {
        childFragmentManager.beginTransaction().apply {
            add(containerViewId, fragment)
        }.commit()
    }
}

/**
 * fragment中移除fragment
 *
 * @param fragment fragment
 */
fun Fragment.removeFragment(fragment: Fragment) {
    if (fragment.isAdded) {
        childFragmentManager.beginTransaction().apply {
            remove(fragment)
        }.commit()
    }
}
