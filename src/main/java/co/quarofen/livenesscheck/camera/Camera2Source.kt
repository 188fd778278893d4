/*
 * Runs a Camera2 camera preview on a TextureView and, when an image processor is given, also feeds
 * small YUV frames to it. It follows the owner's lifecycle: on start it creates two handler
 * threads, then picks and sizes the camera outputs and opens the device, waiting for the surface
 * first if it is not ready yet. A one-permit semaphore is taken in openCamera and handed to the
 * device state callback, and an atomic flag makes sure that permit is given back once. When the
 * device opens, a capture session is built over the preview surface, plus the reader surface if
 * there is a processor. updateRepeatingRequest then starts the repeating preview request on the
 * stored session. On stop, the session, device and reader are closed under the lock, and both
 * threads are told to quit.
 */
package co.quarofen.livenesscheck.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import co.quarofen.livenesscheck.ImageProcessingTask
import co.quarofen.livenesscheck.OrientationHelper
import co.quarofen.livenesscheck.SelfieActivity
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import camerasession.DualSurfaceSessionCallback
import camerasession.PreviewSessionCallback

/**
 * The init block registers the instance as a lifecycle observer, so start and stop are driven by
 * the owner. errorListener and imageProcessor are cast to SelfieActivity where they are used, so
 * any non-null value passed in must be that activity or the cast throws.
 */
class Camera2Source(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val textureView: TextureView,
    graphicOverlay: GraphicOverlay,
    val useFrontCamera: Boolean,
    frameListener: FrameListener?,
    val imageProcessor: ImageProcessor?,
    val errorListener: ErrorListener
) : LifecycleObserver {
    val orientationHelper: OrientationHelper
    /**
     * openCamera and stop share this single permit, so stop blocks until a device that is still
     * opening reports back through stateCallback.
     */
    val cameraLock = Semaphore(1)
    /**
     * This is true only from the moment openCamera takes the permit until the first release path
     * runs.
     */
    private val openPending = AtomicBoolean(false)
    /**
     * Device and session callbacks run on backgroundThread, while reader callbacks and FramePoster
     * run on backgroundFrameThread. Both threads are created in start and must exist before
     * setupCameraOutputs or openCamera is called.
     */
    lateinit var backgroundThread: HandlerThread
    lateinit var backgroundHandler: Handler
    lateinit var backgroundFrameThread: HandlerThread
    lateinit var backgroundFrameHandler: Handler
    /**
     * This is only initialised when imageProcessor is non-null, which is why stop checks
     * isInitialized before closing it.
     */
    lateinit var imageReader: ImageReader
    lateinit var cameraId: String
    lateinit var previewSize: Size
    var cameraDevice: CameraDevice? = null
    var captureSession: CameraCaptureSession? = null
    var requestBuilder: CaptureRequest.Builder? = null
    /**
     * Holds the sensor orientation in degrees, copied from the chosen camera; each frame passes it
     * on as the rotation for ImageProcessingTask.
     */
    var sensorOrientation = 0
    var frameListener: FrameListener? = frameListener
    var cameraManager: CameraManager

    /**
     * The constructor's frameListener and textureView are not stored. run posts this same object
     * back to its handler, so once posted it keeps re-queueing on that looper until the handler's
     * messages are removed or the thread quits.
     */
    class FramePoster(
        frameListener: FrameListener?,
        textureView: TextureView,
        val handler: Handler
    ) : Runnable {
        override fun run() {
            handler.post(this)
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread.looper)
        backgroundFrameThread = HandlerThread("CameraBackgroundFrame").also { it.start() }
        backgroundFrameHandler = Handler(backgroundFrameThread.looper)
        // If the surface is not ready, setup and opening are deferred to
        // onSurfaceTextureAvailable.
        if (textureView.isAvailable) {
            setupCameraOutputs()
            openCamera()
        } else {
            textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * The session is closed before the device and the reader after both. Acquiring the lock first
     * means the close never races with a device that openCamera is still opening.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        try {
            cameraLock.acquire()
            if (captureSession != null) {
                captureSession!!.close()
                captureSession = null
            }
            if (cameraDevice != null) {
                cameraDevice!!.close()
                cameraDevice = null
            }
            if (::imageReader.isInitialized) {
                imageReader.close()
            }
        } catch (e: InterruptedException) {
            (errorListener as SelfieActivity).handleError("Camera error while trying to acquire lock")
        } finally {
            cameraLock.release()
        }
        // Queued work, including any self-reposting FramePoster, is dropped before the loopers are
        // asked to quit, so they can stop without running it.
        backgroundHandler.removeCallbacksAndMessages(null)
        backgroundThread.quitSafely()
        backgroundFrameHandler.removeCallbacksAndMessages(null)
        backgroundFrameThread.quitSafely()
    }

    @SuppressLint("MissingPermission")
    fun openCamera() {
        try {
            // The permit taken here is released in this method only if opening throws; otherwise
            // stateCallback releases it once in onOpened, onDisconnected or onError, so it stays
            // held while the device is opening. A timeout
            // is turned into a RuntimeException and reported by the last catch below.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening.")
            }
            // The flag is set only after the permit is held, so releaseOpenPermit in the catch
            // blocks or the callbacks gives back exactly that permit.
            openPending.set(true)
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler)
        } catch (e: CameraAccessException) {
            releaseOpenPermit()
            (errorListener as SelfieActivity).handleError("Camera access exception")
        } catch (e: InterruptedException) {
            (errorListener as SelfieActivity).handleError("Camera error while trying to acquire lock")
        } catch (e: RuntimeException) {
            releaseOpenPermit()
            (errorListener as SelfieActivity).handleError("Camera error while trying to acquire lock")
        }
    }

    /**
     * compareAndSet(true, false) lets only the first caller release. For example, if onOpened runs
     * and later onDisconnected runs, only onOpened releases; a second release would raise the
     * semaphore to two permits and let stop and openCamera overlap.
     */
    private fun releaseOpenPermit() {
        if (openPending.compareAndSet(true, false)) {
            cameraLock.release()
        }
    }

    /**
     * Every camera is checked and the loop does not break, so when several cameras match the
     * wanted facing, cameraId, previewSize, sensorOrientation and imageReader all come from the
     * last match in cameraIdList. Both branches do the same work and differ only in the facing
     * they accept.
     */
    fun setupCameraOutputs() {
        try {
            for (camId in cameraManager.cameraIdList) {
                val characteristics =
                    cameraManager.getCameraCharacteristics(camId)
                val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_BACK && !useFrontCamera) {
                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    // A missing value makes !! throw NullPointerException, which is caught below
                    // and reported as an access error.
                    sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                    // Both sizes come from the SurfaceTexture output list. For example, with
                    // 1920x1440, 1440x1080, 640x480 and 320x240, the preview is 1920x1440 (largest
                    // 4:3 size narrower than 2000) and the reader is 320x240 (smallest 4:3 size).
                    previewSize = chooseLargestSize(map!!.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    val imageSize = chooseSmallestSize(map.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    if (imageProcessor != null) {
                        // Holding at most 2 images means the listener must close any frame it does
                        // not hand on.
                        imageReader = ImageReader.newInstance(
                            imageSize.width,
                            imageSize.height,
                            ImageFormat.YUV_420_888,  /*maxImages*/
                            2
                        )
                        imageReader.setOnImageAvailableListener(
                            onImageAvailableListener, backgroundFrameHandler
                        )
                    }
                    if (textureView is AutoFitTextureView) {
                        // The view is given height before width, which is the preview size with
                        // its sides swapped.
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                } else if (lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT && useFrontCamera) {
                    val map =
                        characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    sensorOrientation =
                        characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
                    previewSize = chooseLargestSize(map!!.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    val imageSize = chooseSmallestSize(map.getOutputSizes(SurfaceTexture::class.java), 4, 3)
                    if (imageProcessor != null) {
                        imageReader = ImageReader.newInstance(
                            imageSize.width,
                            imageSize.height,
                            ImageFormat.YUV_420_888,  /*maxImages*/
                            2
                        )
                        imageReader.setOnImageAvailableListener(
                            onImageAvailableListener, backgroundFrameHandler
                        )
                    }
                    if (textureView is AutoFitTextureView) {
                        textureView.setAspectRatio(previewSize.height, previewSize.width)
                    }
                } else {
                    continue
                }
                cameraId = camId
            }
            // Success returns here; any caught exception falls through to the single error report
            // below.
            return
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        (errorListener as SelfieActivity).handleError("Camera access exception")
    }

    /**
     * Frames are taken on backgroundFrameHandler. The view size and the scales are filled in once,
     * when still zero, and image height pairs with view width. For example, a 1080x1440 view and a
     * 320x240 image give widthScale = 1080/240 = 4.5 and heightScale = 1440/320 = 4.5.
     */
    val onImageAvailableListener =
        ImageReader.OnImageAvailableListener { imageReader ->
            val image = imageReader.acquireNextImage()
            if (imageProcessor != null) {
                val rotation = sensorOrientation
                val activity = imageProcessor as SelfieActivity
                if (activity.previewWidth == 0) {
                    activity.previewWidth = activity.previewView.width
                }
                if (activity.previewHeight == 0) {
                    activity.previewHeight = activity.previewView.height
                }
                if (activity.widthScale == 0.0f) {
                    activity.widthScale = activity.previewWidth.toFloat() / image.height
                }
                if (activity.heightScale == 0.0f) {
                    activity.heightScale = activity.previewHeight.toFloat() / image.width
                }
                // Only one frame is handed over at a time; frames arriving meanwhile are dropped
                if (activity.pendingImage == null) {
                    activity.pendingImage = image
                    activity.processingHandler.post(ImageProcessingTask(activity, rotation))
                } else {
                    // Closing the image returns its buffer to the reader; with maxImages 2, the
                    // pending frame plus this one already reach the limit.
                    image.close()
                }
            }
        }

    /**
     * This is attached only when start finds the TextureView unavailable.
     */
    val surfaceTextureListener: TextureView.SurfaceTextureListener =
        object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                setupCameraOutputs()
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }



    /**
     * These callbacks run on backgroundHandler because openCamera passes that handler. Each of
     * onOpened, onDisconnected and onError calls releaseOpenPermit, so the permit taken in
     * openCamera is freed whichever way opening ends.
     */
    val stateCallback: CameraDevice.StateCallback =
        object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                releaseOpenPermit()
                cameraDevice = camera
                try {
                    // A session left over from an earlier open is closed before a new one is made.
                    if (captureSession != null) {
                        captureSession!!.close()
                        captureSession = null
                    }
                    val surfaceTexture = textureView.surfaceTexture
                    // The default buffer size is set to previewSize so the preview stream uses the
                    // chosen size; if the texture is null, this call is skipped.
                    surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
                    val previewSurface = Surface(surfaceTexture)
                    requestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    requestBuilder?.addTarget(previewSurface)
                    // Every target added to the request must also be in the session's surface
                    // list, so the reader surface is added in both places.
                    if (imageProcessor != null) {
                        requestBuilder?.addTarget(imageReader.surface)
                        if (cameraDevice == null) {
                            return
                        }
                        cameraDevice!!.createCaptureSession(
                            listOf(
                                previewSurface,
                                imageReader.surface
                            ),
                            DualSurfaceSessionCallback(this@Camera2Source),
                            backgroundHandler
                        )
                    } else {
                        if (cameraDevice == null) {
                            return
                        }
                        cameraDevice!!.createCaptureSession(
                            listOf(previewSurface), PreviewSessionCallback(
                                this@Camera2Source
                            ), backgroundHandler
                        )
                    }
                    // This return skips the error report, which is reached only through a caught
                    // exception.
                    return
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                (errorListener as SelfieActivity).handleError("Camera access exception")
            }

            override fun onDisconnected(camera: CameraDevice) {
                releaseOpenPermit()
                camera.close()
                cameraDevice = null
            }

            // Clearing cameraDevice here stops updateRepeatingRequest from using a device that has
            // already closed.
            override fun onClosed(camera: CameraDevice) {
                super.onClosed(camera)
                cameraDevice = null
            }

            // The device is closed and cleared before the error is reported, and the error number
            // itself is not used.
            override fun onError(camera: CameraDevice, error: Int) {
                releaseOpenPermit()
                camera.close()
                cameraDevice = null
                (errorListener as SelfieActivity).handleError("Camer state callback : onError")
            }
        }

    /**
     * Areas are computed as Long so that width times height cannot overflow Int, and signum turns
     * the difference into -1, 0 or 1.
     */
    class SizeAreaComparator : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }

    /**
     * The ratio test uses exact float equality. When nothing matches, the search falls back
     * through 3:4, then 9:16, then sizes[0]. For example, a call with 4:3 and no match tries 3:4,
     * then 9:16, and finally returns the first size. An empty array makes sizes[0] throw.
     */
    fun chooseSmallestSize(sizes: Array<Size>, aspectWidth: Int, aspectHeight: Int): Size {
        val acceptableSizes: MutableList<Size> = ArrayList()
        for (option in sizes) {
            if (option.width.toFloat() / option.height == aspectWidth.toFloat() / aspectHeight) {
                acceptableSizes.add(option)
            }
        }
        return if (acceptableSizes.size > 0) {
            Collections.min(acceptableSizes, SizeAreaComparator())
        } else if (aspectWidth == 3 && aspectHeight == 4) {
            chooseSmallestSize(sizes, 9, 16)
        } else if (aspectWidth == 9 && aspectHeight == 16) {
            sizes[0]
        } else {
            chooseSmallestSize(sizes, 3, 4)
        }
    }

    /**
     * This follows the same fallback chain as chooseSmallestSize, but it also rejects any size
     * 2000 or more pixels wide and keeps the one with the largest area.
     */
    fun chooseLargestSize(sizes: Array<Size>, aspectWidth: Int, aspectHeight: Int): Size {
        val acceptableSizes: MutableList<Size> = ArrayList()
        for (option in sizes) {
            if (option.width.toFloat() / option.height == aspectWidth.toFloat() / aspectHeight && option.width < 2000) {
                acceptableSizes.add(option)
            }
        }
        return if (acceptableSizes.size > 0) {
            Collections.max(acceptableSizes, SizeAreaComparator())
        } else if (aspectWidth == 3 && aspectHeight == 4) {
            chooseLargestSize(sizes, 9, 16)
        } else if (aspectWidth == 9 && aspectHeight == 16) {
            sizes[0]
        } else {
            chooseLargestSize(sizes, 3, 4)
        }
    }

    /**
     * These three interfaces declare no members and serve only as parameter types.
     */
    interface FrameListener

    interface ImageProcessor

    interface ErrorListener

    companion object {
        /**
         * Does nothing when no device is open. Otherwise it sets CONTROL_MODE to auto on the
         * builder, then starts a repeating request with no capture callback; if there is no
         * session yet, only the mode is changed. Any exception is reported through the error
         * listener.
         */
        fun updateRepeatingRequest(camera2Source: Camera2Source) {
            if (camera2Source.cameraDevice != null) {
                try {
                    val frameListener = camera2Source.frameListener
                    if (frameListener != null) {
                        camera2Source.backgroundFrameHandler.post(
                            FramePoster(
                                frameListener,
                                camera2Source.textureView,
                                camera2Source.backgroundFrameHandler
                            )
                        )
                    }
                    camera2Source.requestBuilder?.set(
                        CaptureRequest.CONTROL_MODE,
                        CameraMetadata.CONTROL_MODE_AUTO
                    )
                    if (camera2Source.captureSession != null) {
                        val previewRequest = camera2Source.requestBuilder!!.build()
                        camera2Source.captureSession!!.setRepeatingRequest(
                            previewRequest, null, camera2Source.backgroundHandler
                        )
                        return
                    }
                    return
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                (camera2Source.errorListener as SelfieActivity).handleError("Camera access exception")
            }
        }
    }

    /**
     * cameraManager must be set before addObserver, because adding an observer to an owner that
     * has already started moves it to the current state at once, which runs start and so
     * setupCameraOutputs.
     */
    init {
        val ORIENTATIONS = SparseIntArray()
        ORIENTATIONS.append(Surface.ROTATION_0, 90)
        ORIENTATIONS.append(Surface.ROTATION_90, 0)
        ORIENTATIONS.append(Surface.ROTATION_180, 270)
        ORIENTATIONS.append(Surface.ROTATION_270, 180)
        val DEFAULT_ORIENTATIONS = SparseIntArray()
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_0, 270)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_90, 180)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_180, 90)
        DEFAULT_ORIENTATIONS.append(Surface.ROTATION_270, 0)
        orientationHelper = OrientationHelper(context)
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
