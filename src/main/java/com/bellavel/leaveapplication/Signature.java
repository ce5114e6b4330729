/*
 * Lets the user draw a signature with one finger and saves it as a PNG. The caller starts it for a
 * result and passes the output file name in the Validator.PHOTO_FILE_NAME extra. save renders the
 * pad into a bitmap, writes the file to external storage and finishes. RESULT_OK is set only when
 * no IOException occurs; otherwise the activity's default RESULT_CANCELED stays.
 */
package com.bellavel.leaveapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bellavel.leaveapplication.validation.Validator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature screen. The user draws on the pad; Save writes it as PNG to the external storage root
 * under the file name given in the Validator.PHOTO_FILE_NAME extra and returns "status" = "done".
 */
public final class Signature extends Activity {
    /**
     * The pad is created in onCreate, and both save and the tests read it, so onCreate must have
     * run first.
     */
    Pad pad;

    /**
     * A white pad whose strokes follow the finger.
     */
    static final class Pad extends View {
        /**
         * One path holds every stroke drawn since the last Clear, which resets it.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Pad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        /**
         * ACTION_DOWN starts a new stroke at the touch point, and every other action, MOVE and UP
         * alike, extends it with a straight segment. Returning true claims the gesture, so its
         * later events reach this view.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signature);
        pad = new Pad(this);
        ((ViewGroup) findViewById(R.id.pad)).addView(pad);
        findViewById(R.id.signature_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pad.path.reset();
                pad.invalidate();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    final void save() {
        // The bitmap takes the pad's laid-out size. draw paints the white background as well as
        // the path, so the saved PNG is opaque.
        Bitmap bitmap = Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888);
        pad.draw(new Canvas(bitmap));
        File file = new File(Environment.getExternalStorageDirectory(), getIntent().getStringExtra(Validator.PHOTO_FILE_NAME));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result is set only after compress returns. On IOException the trace is printed
            // and finish still runs.
            setResult(RESULT_OK, new Intent().putExtra("status", "done"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
