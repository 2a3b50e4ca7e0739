/*
 * Shows a full-screen camera barcode scanner and returns the first decoded text to the screen that
 * opened it. start navigates here and registers a fragment result listener on the caller. initView
 * builds a DecoratedBarcodeView in code and sends each decoded frame to the presenter, which calls
 * closeWithResult only once; that posts the code under SCAN_REQUEST_KEY and pops the back stack.
 * The presenter also toggles the torch through setLightEnable, and camera permission is checked on
 * every resume.
 */
package ua.zenvazo.features.scan

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.zxing.ResultPoint
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentScanBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.utils.Utils
import ua.zenvazo.utils.checkSelfPermissionCompat

/**
 * Request code passed to requestPermissions and compared in onRequestPermissionsResult to pick out
 * the camera answer.
 */
private const val PERMISSION_CAMERA = 36

class ScanFragment : BaseFragment<FragmentScanBinding>(), ScanView {
    companion object {
        const val SCAN_REQUEST_KEY = "scan_request_key"
        const val SCAN_KEY_CODE = "scan_key_code"

        fun start(
            navController: NavController,
            fragment: Fragment? = null,
            onCodeDetected: ((code: String) -> Unit)? = null
        ) {
            navController.navigate(ScanFragmentDirections.actionToScan())

            // The listener is registered only on the given fragment, so with a null fragment the
            // scanned code reaches no one; the callback is also skipped when the bundle has no
            // string under SCAN_KEY_CODE.
            fragment?.setFragmentResultListener(SCAN_REQUEST_KEY) { requestKey, bundle ->
                if (requestKey == SCAN_REQUEST_KEY) {
                    val codeText = bundle.getString(SCAN_KEY_CODE) ?: return@setFragmentResultListener
                    onCodeDetected?.invoke(codeText)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private val presenter by moxyPresenter { ScanPresenter() }

    /**
     * Created in addBarCodeScannerView; while it is still null, the ?. calls in onResume, onPause
     * and setLightEnable do nothing.
     */
    private var barCodeScannerView: DecoratedBarcodeView? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentScanBinding {
        return FragmentScanBinding.inflate(inflater, parent, false)
    }

    override fun onResume() {
        super.onResume()
        // The preview is resumed even when permission is missing; in that case a permission
        // request follows.
        barCodeScannerView?.resume()
        if (!checkCameraPermission()) {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        barCodeScannerView?.pause()
    }

    override fun initView() {
        addBarCodeScannerView()

        binding.lightBtn.setOnClickListener {
            presenter.onLightClicked()
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            isBackButtonEnabled = true
        }
        mainViewModel.toolbarEntity.value = toolbar
    }

    // add zxing library barcode scanner view to xml layout.
    private fun addBarCodeScannerView(callResume: Boolean = false) {
        barCodeScannerView = DecoratedBarcodeView(context)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        barCodeScannerView?.layoutParams = params
        // set barcode visible scan zone to fullscreen
        barCodeScannerView?.barcodeView?.setFramingRectSize(
            Size(
                Utils.getScreenWidthPx(requireActivity()),
                Utils.getScreenHeightPx(requireActivity())
            )
        )
        // set viewfinder invisible
        barCodeScannerView?.viewFinder?.visibility = View.GONE

        // Index 0 puts the scanner first in drawing order, so siblings already in
        // barcodeScannerLayout draw over the preview.
        binding.barcodeScannerLayout.addView(barCodeScannerView, 0)

        // zxing barcode scanner parameters
        val integrator = IntentIntegrator(requireActivity())
        integrator.setPrompt("")
        integrator.setBeepEnabled(false)
        integrator.setBarcodeImageEnabled(false)
        integrator.setOrientationLocked(true)
        integrator.setCaptureActivity(CaptureActivity::class.java)

        barCodeScannerView?.apply {
            // The scan intent only carries the integrator's settings; initializeFromIntent reads
            // the decode options from it, and no activity is launched.
            val i = integrator.createScanIntent()
            // Asks the decoder to keep the Codabar start and stop characters in the returned text.
            i.putExtra("RETURN_CODABAR_START_END", true)
            initializeFromIntent(i)
        }

        // decodeContinuous calls back for every decoded frame, so the same code can arrive many
        // times; the presenter's isCodeDetected flag lets only the first one through.
        barCodeScannerView?.decodeContinuous(object: BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                val resultString = result?.result?.text
                val resultFormat = result?.result?.barcodeFormat
                Log.i(tag, "barcode result: $resultString")
                Log.i(tag, "barcode format: $resultFormat")

                // if text returned then pass it to the presenter's codeDetected method.
                if (resultString != null) {
                    presenter.codeDetected(resultString)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
            }

        })
        // callResume defaults to false; when it is true, onResume runs right away, which also
        // rechecks the permission.
        if (callResume) {
            onResume()
        }
    }

    /**
     * The presenter passes its toggled isLightOn, so the icon and the torch state are always set
     * together.
     */
    override fun setLightEnable(enable: Boolean) {
        if (enable) {
            binding.lightBtn.setImageResource(R.drawable.ic_barcode_image_light_on)
            barCodeScannerView?.setTorchOn()
        } else {
            binding.lightBtn.setImageResource(R.drawable.ic_barcode_image_light_off)
            barCodeScannerView?.setTorchOff()
        }
    }

    override fun setLoadingVisibility(isVisible: Boolean) {
        binding.progress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun closeWithResult(code: String) {
        // The result is posted before the pop; the listener registered in start receives it once
        // the caller is started again.
        setFragmentResult(SCAN_REQUEST_KEY, bundleOf(SCAN_KEY_CODE to code))
        findNavController().popBackStack()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // grantResults is not read; the permission is queried again instead, so any answer that
        // leaves CAMERA ungranted closes the screen.
        if (requestCode == PERMISSION_CAMERA) {
            // if the permission has not been granted on this requestCode then close this screen.
            if (!checkCameraPermission()) {
                findNavController().popBackStack()
            }
        }
    }

    fun checkCameraPermission(): Boolean {
        // Returns false while the fragment is detached, because a null activity never equals
        // PERMISSION_GRANTED.
        return activity?.checkSelfPermissionCompat(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermission() {
        @Suppress("DEPRECATION")
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA)
    }

}
