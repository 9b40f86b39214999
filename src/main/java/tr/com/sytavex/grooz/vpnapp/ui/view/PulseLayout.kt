/*
 * Draws rings that grow from the view's centre behind its children, driven by one ValueAnimator
 * that runs from 0 to 1 per cycle. The update listener stores the animated value in progress and
 * invalidates, and onDraw turns progress into a radius and alpha for each circle, each shifted by
 * an even offset. Nothing is drawn until start() is called. stop() and detaching both cancel the
 * animator. firstCycle is set by start() and cleared by the first repeat, so only the first cycle
 * holds back the later circles.
 */
package tr.com.sytavex.grooz.vpnapp.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import kotlin.math.min
import tr.com.sytavex.grooz.vpnapp.R

/**
 * A FrameLayout that, while started, draws pulse_count circles growing from its centre behind its
 * children and fading out as they reach pulse_maxScale times half its smaller side. pulse_repeat 0
 * repeats forever; with pulse_startFromScratch the circles appear one by one on the first cycle.
 */
class PulseLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val count: Int
    private val maxScale: Float
    private val startFromScratch: Boolean
    private val animator = ValueAnimator.ofFloat(0f, 1f)
    private var progress = 0f
    private var firstCycle = false

    init {
        // ViewGroups skip onDraw by default, so without this call the circles would never be
        // drawn.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(attrs, R.styleable.PulseLayout, defStyleAttr, 0)
        paint.color = a.getColor(R.styleable.PulseLayout_pulse_color, Color.WHITE)
        // At least one circle, so a zero or negative attribute still gives a pulse and keeps count
        // usable as a divisor.
        count = a.getInt(R.styleable.PulseLayout_pulse_count, 4).coerceAtLeast(1)
        maxScale = a.getFloat(R.styleable.PulseLayout_pulse_maxScale, 1f)
        startFromScratch = a.getBoolean(R.styleable.PulseLayout_pulse_startFromScratch, true)
        animator.duration = a.getInt(R.styleable.PulseLayout_pulse_duration, 3000).toLong()
        val repeat = a.getInt(R.styleable.PulseLayout_pulse_repeat, 0)
        // Any other value is passed on as a repeat count, so 2 plays three cycles in all.
        animator.repeatCount = if (repeat == 0) ValueAnimator.INFINITE else repeat
        // Unknown codes fall back to a linear interpolator.
        animator.interpolator = when (a.getInt(R.styleable.PulseLayout_pulse_interpolator, 0)) {
            1 -> AccelerateInterpolator()
            2 -> DecelerateInterpolator()
            3 -> AccelerateDecelerateInterpolator()
            else -> LinearInterpolator()
        }
        a.recycle()
        animator.addUpdateListener {
            // The value has already been interpolated, so a non-linear interpolator changes the
            // spacing of circles over time, not the offsets between them.
            progress = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                // From the second cycle on, every circle is drawn on every frame.
                firstCycle = false
            }
        })
    }

    fun start() {
        // Without this guard, a second call mid-cycle would set firstCycle again and hide circles
        // that are already running.
        if (animator.isStarted) return
        firstCycle = startFromScratch
        animator.start()
    }

    fun stop() {
        // After cancel, isRunning is false, so the redraw requested here clears the circles
        // already on screen.
        animator.cancel()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Also covers a finite repeat count that has run out: the last frame is not left on
        // screen.
        if (!animator.isRunning) return
        // For example, a 200×300 view with maxScale 1.2 gives 100 × 1.2 = 120.
        val maxRadius = min(width, height) / 2f * maxScale
        val alpha = Color.alpha(paint.color)
        for (i in 0 until count) {
            val offset = i.toFloat() / count
            // On a first cycle from scratch, circle i starts only once progress reaches its offset.
            if (firstCycle && progress < offset) continue
            // Adding 1 keeps the left operand non-negative, because Kotlin's % keeps the sign of
            // the dividend. With count 4 and progress 0.1, circle 1 has offset 0.25 and phase (0.1
            // − 0.25 + 1) % 1 = 0.85.
            val phase = (progress - offset + 1f) % 1f
            // Fades linearly to nothing at full radius. With a base alpha of 255 and phase 0.85,
            // this gives 38.
            paint.alpha = (alpha * (1f - phase)).toInt()
            canvas.drawCircle(width / 2f, height / 2f, maxRadius * phase, paint)
        }
        // Restores the base alpha, because the next frame reads it back from paint.color.
        paint.alpha = alpha
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops update callbacks from invalidating a view that is no longer
        // attached.
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
