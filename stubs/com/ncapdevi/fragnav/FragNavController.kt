// Stand-in for FragNav (com.ncapdevi:frag-nav, not served here): one fragment stack per tab in a container; roots
// come from the RootFragmentListener (or rootFragments). As the library's default hide strategy (DETACH), switchTab
// and push detach the current top, switchTab and pop attach the top they bring back (its view is created again and it
// resumes); push/pop add/remove above it (FragmentManager transactions committed at once; tagged by class name).
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.util.Stack

class FragNavController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int
) {
    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var fragNavLogger: FragNavLogger? = null
    var rootFragments: List<Fragment>? = null

    private val stacks = mutableListOf<Stack<Fragment>>()

    var currentStackIndex: Int = 0
        private set

    val currentStack: Stack<Fragment>?
        get() = stacks.getOrNull(currentStackIndex)

    val currentFrag: Fragment?
        get() = currentStack?.lastOrNull()

    val isRootFragment: Boolean
        get() = (currentStack?.size ?: 0) <= 1

    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        val count = rootFragments?.size ?: rootFragmentListener?.numberOfRootFragments
            ?: throw IllegalStateException("Either rootFragments or a RootFragmentListener must be set")
        stacks.clear()
        repeat(count) { stacks.add(Stack()) }
        currentStackIndex = savedInstanceState?.getInt(KEY_INDEX, index) ?: index
        if (savedInstanceState != null) {
            // The FragmentManager brought back the old fragments: keep the roots, drop what was pushed above them.
            stacks.forEachIndexed { i, stack -> stack.push(rootFragment(i)) }
            val roots = stacks.map { it.peek() }
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.fragments.filter { it.id == containerId && roots.none { root -> root === it } }
                .forEach { transaction.remove(it) }
            transaction.commitNow()
        }
        switchTab(currentStackIndex)
    }

    fun switchTab(index: Int) {
        if (index !in stacks.indices) {
            throw IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized: $index")
        }
        if (index == currentStackIndex && currentFrag?.isAdded == true) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.takeIf { it.isAdded }?.let { transaction.detach(it) }
        currentStackIndex = index
        val stack = stacks[index]
        if (stack.isEmpty()) stack.push(rootFragment(index))
        val fragment = stack.peek()
        attachOrAdd(transaction, fragment)
        transaction.commitNow()
        transactionListener?.onTabTransaction(fragment, index)
    }

    fun pushFragment(fragment: Fragment?) {
        if (fragment == null) return
        val stack = currentStack ?: return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.takeIf { it.isAdded }?.let { transaction.detach(it) }
        transaction.add(containerId, fragment, fragment.javaClass.simpleName)
        transaction.commitNow()
        stack.push(fragment)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /** Pops the current tab's top fragment; false (nothing done) on a root fragment. */
    fun popFragment(): Boolean {
        val stack = currentStack ?: return false
        if (stack.size <= 1) return false
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(stack.pop())
        val fragment = stack.peek()
        attachOrAdd(transaction, fragment)
        transaction.commitNow()
        transactionListener?.onFragmentTransaction(fragment, TransactionType.POP)
        return true
    }

    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putInt(KEY_INDEX, currentStackIndex)
    }

    private fun rootFragment(index: Int): Fragment =
        rootFragments?.getOrNull(index) ?: rootFragmentListener?.getRootFragment(index)
        ?: throw IllegalStateException("No root fragment for tab $index")

    private fun attachOrAdd(transaction: FragmentTransaction, fragment: Fragment) {
        if (fragment.isDetached) transaction.attach(fragment)
        else if (!fragment.isAdded) transaction.add(containerId, fragment, fragment.javaClass.simpleName)
    }

    interface RootFragmentListener {
        val numberOfRootFragments: Int

        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)

        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType {
        PUSH,
        POP,
        REPLACE
    }

    private companion object {
        const val KEY_INDEX = "fragnav:currentStackIndex"
    }
}
