/*
 * Draws one clip's segment on a shared timeline: the clip's start and end labels sit on top, a
 * filled bar below them spans the clip's share of the view's width, a thumbnail bitmap marks the
 * bar's start, and the uncovered sides are shaded. Callers set duration, startTime, endTime,
 * startText and endText directly on the public fields, all in the same time unit. setNoAudio and
 * setViewDisable change the colors and bitmap and redraw only when the value actually changes.
 * onMeasure keeps the height at least minHeight so the labels and bar fit.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.top1.mp3.ringtones.ringtonemaker.R;

import java.util.Locale;

public class MergeAudioWaveView extends View {
    public Context context;
    public int duration;
    public int startTime;
    public int endTime;
    public Paint textPaint;
    public Paint barPaint;
    public Bitmap thumbBitmap;
    public Bitmap noAudioBitmap;
    public int topPadding;
    public int minHeight;
    public String startText;
    public String endText;
    public boolean noAudio;
    public boolean viewDisable;

    public MergeAudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewDisable = false;
        // Converts 2dp to pixels, rounding to nearest by adding 0.5 before truncating, e.g.
        // density 2.625 gives 5.25 + 0.5 = 5.75, so 5.
        topPadding = (int) (context.getResources().getDisplayMetrics().density * 2.0f + 0.5f);
        // 21dp floor on the measured height, used by onMeasure.
        minHeight = (int) (21.0f * context.getResources().getDisplayMetrics().density + 0.5f);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(context.getResources().getColor(R.color.colorAudioBackground));
        textPaint.setTextSize((int) (6.0f * context.getResources().getDisplayMetrics().density + 0.5f));
        textPaint.setTextAlign(Paint.Align.LEFT);

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(context.getResources().getColor(R.color.colorAudioDurationText));

        thumbBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.merge_audio_waveview_white);
    }

    /**
     * Takes milliseconds and returns mm:ss under one hour, else h:mm:ss, e.g. 75000 gives "01:15"
     * and 3725000 gives 3725 s, 62 min, 1 h, so "1:02:05".
     */
    public static String formatDuration(long duration) {
        int seconds = (int) (duration / 1000);
        int mins = seconds / 60;
        int hours = mins / 60;
        seconds = seconds % 60;
        mins = mins % 60;

        if (hours == 0 && mins == 0 && seconds == 0) {
            seconds = 0;
        }

        String time;
        // The cutoff is 3,600,000 ms, so exactly one hour switches to the three-field form.
        if (duration < 1000 * 60 * 60) {
            time = String.format(Locale.ENGLISH, "%02d:%02d", mins, seconds);
        } else {
            time = String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, mins, seconds);
        }
        return time;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both values are positive, which also keeps the divisions below
        // from using a zero duration.
        if (endTime > 0 && duration > 0) {
            int width = getWidth();
            int height = getHeight();

            // Positions scale linearly with width, e.g. startTime 30000 of duration 120000 on a
            // 400px view gives startX 100.
            float startX = (startTime * 1.0f / duration) * width;
            float endX = (endTime * 1.0f / duration) * width;

            // When viewDisable is true the labels use colorAudioDurationText, and otherwise the
            // Disable variant.
            textPaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioDurationText) :
                    context.getResources().getColor(R.color.colorAudioDurationTextDisable));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // textY equal to the ascent puts the top of the text at y = 0, and the bar begins
            // below the full text height plus topPadding.
            float titleHeight = fm.descent - fm.ascent;
            float textY = Math.abs(fm.ascent);
            canvas.drawText(startText, startX, textY, textPaint);
            float textWidth = textPaint.measureText(endText);
            // Subtracting the measured width right-aligns the end label to endX.
            canvas.drawText(endText, endX - textWidth, textY, textPaint);

            barPaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioActive) :
                    (noAudio ? context.getResources().getColor(R.color.colorAudioBackgroundDisableNoAudio) : context.getResources().getColor(R.color.colorAudioInActive)));
            canvas.drawRect(startX, titleHeight + topPadding, endX, height, barPaint);

            // The bitmap's top-left corner sits at the segment start, and its choice follows
            // noAudio, so noAudioBitmap must have been loaded by setNoAudio first.
            canvas.drawBitmap(noAudio ? noAudioBitmap : thumbBitmap, startX, titleHeight + topPadding, barPaint);

            int transparentColor = context.getResources().getColor(R.color.colorAudioBackground);
            // There are three exclusive shading cases, using exact float comparison. A segment
            // flush with the left edge shades only the right remainder, one flush with the right
            // edge shades only the left, and an inner segment shades both sides. A full-width
            // segment gets no shading.
            if (startX - 0f == 0 && endX < width) {
                barPaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioBackground) :
                        context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(endX, titleHeight + topPadding, width, height, barPaint);
            }

            if (endX == width && startX - 0f > 0) {
                barPaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioLeft) :
                        context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(0, titleHeight + topPadding, startX, height, barPaint);
            }

            if (startX - 0f > 0 && endX < width) {
                barPaint.setColor(
                        viewDisable ? transparentColor : context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(0, titleHeight + topPadding, startX, height, barPaint);
                canvas.drawRect(endX, titleHeight + topPadding, width, height, barPaint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is taken as offered whatever the spec mode, and the height is raised to at
        // least minHeight.
        int height = Math.max(minHeight, MeasureSpec.getSize(heightMeasureSpec));

        setMeasuredDimension(width, height);
    }

    /**
     * Decodes the no-audio bitmap lazily on the first change and keeps it afterwards. A call with
     * the current value neither decodes nor redraws.
     */
    public void setNoAudio(boolean noAudio) {
        if (this.noAudio != noAudio) {
            this.noAudio = noAudio;
            if (noAudioBitmap == null) {
                this.noAudioBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.merge_audio_waveview_disable);
            }
            invalidate();
        }
    }

    /**
     * Redraws only on a real change, since every color choice in onDraw reads this flag.
     */
    public void setViewDisable(boolean viewDisable) {
        if (this.viewDisable != viewDisable) {
            this.viewDisable = viewDisable;
            invalidate();
        }
    }
}
