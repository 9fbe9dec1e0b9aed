/*
 * Shows the special codes screen: a user header, a collapsing app bar, a shimmer placeholder while
 * codes load, and input rows for applying or deleting codes. onCreateView inflates and binds the
 * layout, then onViewCreated wires the header and starts fetching codes. setupInputView adds one
 * input row, whose apply and delete handlers launch network calls in the view model's scope.
 * Results go to callback objects that receive this fragment and the input view. The
 * activity-scoped view model's currentCode keeps a rejected code across fragment recreation; back
 * navigation, a reset and a fresh launch clear it.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.specialCodes

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R

import app.actions.MarketBaseFragment
import app.callbacks.ClickDispatcher
import app.common.dpToPx
import common.loadImage
import app.common.setGone
import app.common.setVisible
import app.profile.FragmentOffsetChangedListener
import app.session.getFullName
import app.specialcode.ApplyForwardCallback
import app.specialcode.ApplySpecialCodeCall
import app.specialcode.ApplySpecialCodeCallback
import app.specialcode.CollapsingToolbarLayoutListener
import app.specialcode.DeleteForwardCallback
import app.specialcode.DeleteSpecialCodeCall
import app.specialcode.DeleteSpecialCodeCallback
import app.specialcode.FetchSpecialCodesCall
import app.specialcode.ParseSpecialCodesCallback
import app.specialcode.ShowSpecialCodesCallback
import app.specialcode.SpecialCodeInputView
import app.specialcode.SpecialCodesState
import app.ui.binding.FragmentSpecialCodesBinding
import viewmodel.ViewModelFactory
import kotlinx.coroutines.launch
import network.JsonUtils

class SpecialCodesFragment : MarketBaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView; members using binding!! must run only while
     * the view exists.
     */
    @JvmField var binding: FragmentSpecialCodesBinding? = null
    /**
     * Scoped to the activity, so currentCode outlives this fragment instance.
     */
    val viewModel: SpecialCodesState by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    @JvmField val PRIMARY_COLOR = Color.parseColor("#AF406A")
    @JvmField var ACCENT_COLOR = Color.parseColor("#AF406A")


    /**
     * Forgets the remembered code before leaving so a later visit does not show it again, and
     * always returns true.
     */
    override fun shouldInterceptBack(): Boolean {
        viewModel.setCurrentCode("")
        return true
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_special_codes, container, false)
        val b = FragmentSpecialCodesBinding.bind(v)
        binding = b
        return v
    }

    /**
     * Appends a new row on each call, so the hint counts rows after adding: the first call sees 1
     * child and gets add_code, the second sees 2 and gets add_another_code.
     */
    fun setupInputView() {
        val inputView = SpecialCodeInputView(requireContext()).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPx(16)
                marginEnd = dpToPx(16)
                bottomMargin = dpToPx(24)
            }

            // An empty code is dropped here and no request is sent.
            applyHandler = me.p_2 { view, specialCode ->
                if (specialCode.isNotEmpty()) applyCode(view, specialCode)
            }
            // Reads the code currently held by the view and passes it to submitCode, which starts
            // a delete request.
            deleteHandler = me.l_2 { view ->
                val value = view.getSpecialCode()
                submitCode(view, value)
            }
            wrongResetHandler = me.a_2 {
                viewModel.setCurrentCode("")
            }
        }

        binding!!.inputHolderLL.addView(inputView)


        val hint = getString(if (binding!!.inputHolderLL.childCount > 1) R.string.add_another_code else R.string.add_code)
        inputView.setHint(hint)

        // Refills a code remembered from earlier and marks it as invalid.
        if(viewModel.currentCode.isNotEmpty()){
            inputView.setText(viewModel.currentCode)
            inputView.showInvalidState()
        }

    }

    /**
     * Shows progress first, then runs the call in viewModelScope. The callback chain gets the view
     * and the code to report the result.
     */
    private fun applyCode(v: SpecialCodeInputView, code: String) {
        showProgress()
        viewModel.viewModelScope.launch {
            ApplySpecialCodeCall(code, ApplyForwardCallback(ApplySpecialCodeCallback(v, this@SpecialCodesFragment, code))).execute(this)
        }
    }

    /**
     * Sends a delete request for the code, not an apply, with a callback chain that gets this
     * fragment and the row's view.
     */
    fun submitCode(v: SpecialCodeInputView, code: String){
        showProgress()
        viewModel.viewModelScope.launch {
            DeleteSpecialCodeCall(code, DeleteForwardCallback(DeleteSpecialCodeCallback(this@SpecialCodesFragment, v))).execute(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        binding!!.backIV.setOnClickListener(ClickDispatcher(18, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fresh launch starts without a previously entered code
        arguments?.let {
            // Removes the flag after reading it, because arguments survive recreation; otherwise a
            // recreated fragment would clear the code again.
            if (it.containsKey("is_new_launch")) {
                val isLaunch = it.getBoolean("is_new_launch", false)
                if (isLaunch) {
                    it.remove("is_new_launch")
                    viewModel.setCurrentCode("")
                }
            }
        }

        val b = binding!!

        b.backIV.setOnClickListener(ClickDispatcher(18, this))
        b.userNameTV.text = sessionManager.getFullName()
        // The profile callback may run after the view is gone, so it checks context and binding
        // again and returns early if either is null.
        sessionManager.fetchUserProfile { profile ->
            val ctx = context ?: return@fetchUserProfile
            val cur = binding ?: return@fetchUserProfile

            cur.userIV.loadImage(
                ctx,
                JsonUtils.getString("avatar", "", profile),
                R.drawable.avatar_1,
                56,
            )
        }

        b.headerBGHolder.viewTreeObserver.addOnGlobalLayoutListener(CollapsingToolbarLayoutListener(this))

        val b2 = binding!!
        b2.appbarOverLayView.setGone()

        val context = context
        // Uses Color.WHITE when no context is attached.
        val backgroundColor = if (context != null) {
            ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            Color.WHITE
        }
        val elevationDpToPix = dpToPx(8)
        // Passes the white background, an 8 dp elevation converted to pixels, and the value 1 to
        // the offset listener.
        b2.appBar.addOnOffsetChangedListener(
            FragmentOffsetChangedListener(
                this,
                backgroundColor,
                elevationDpToPix,
                1,
            ),
        )

        // The shimmer placeholder starts only when a context is attached.
        if (context != null) {
            binding?.let { cur ->
                cur.shimmerLayout.root.setVisible()
                cur.shimmerLayout.shimmerView.startShimmer()
            }
        }

        // Fetched codes are parsed into the view model first, then handed to the callback that
        // shows them in this fragment.
        viewModel.viewModelScope.launch {
            FetchSpecialCodesCall(ParseSpecialCodesCallback(viewModel, ShowSpecialCodesCallback(this@SpecialCodesFragment))).execute(this)
        }
    }

    companion object {
        const val zeroValue: Int = 0
    }
}
