/*
 * Holds the permission form's values and renders them as a one-page PDF on external storage: a
 * centred title, then a half-page-wide table with one row per value and a last row holding the
 * drawn signature if one was saved. The caller fills the fields and then calls submit, which
 * overwrites any earlier file of the same name. The values are read at the moment submit runs, so
 * later changes never touch a file already written.
 */
package com.bellavel.leaveapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One permission request. submit() writes it as the one-page A4 "Apply Permission.pdf" on the
 * external storage root, laid out as LeavePdfCreator lays out the leave form.
 */
final class PermissionModel {
    String name;
    String employeeId;
    String designation;
    String date;
    String fromTime;
    String toTime;
    String duration;
    String reason;
    final Context context;

    PermissionModel(Context context) {
        this.context = context;
    }

    final void submit() throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        Document document = new Document(PageSize.A4);
        try {
            PdfWriter.getInstance(document, new FileOutputStream(new File(dir, "Apply Permission.pdf")));
            document.open();
            Font font = new Font(Font.HELVETICA, 8.0f, -16777216);
            Paragraph title = new Paragraph("Permission Application", new Font(Font.HELVETICA, 16.0f, -16777216));
            title.setAlignment(Paragraph.ALIGN_CENTER);
            title.setSpacingAfter(10.0f);
            document.add(title);
            // A 12-column table: label 3, colon 1, value 8 on each row.
            PdfPTable table = new PdfPTable(12);
            // The table spans half the page width, and its 12 columns share that width equally
            // because no relative widths are set.
            table.setWidthPercentage(50);
            String[][] rows = {{"Employee Name", name}, {"Employee ID", employeeId},
                    {"Designation", designation}, {"Date", date}, {"From Time", fromTime},
                    {"To Time", toTime}, {"Duration", duration}, {"Reason", reason}};
            // The order of this array is the row order in the PDF.
            for (String[] row : rows) {
                addRow(table, new PdfPCell(new Paragraph(row[0], font)), new PdfPCell(new Paragraph(row[1], font)), font);
            }
            PdfPCell signature = new PdfPCell();
            // photo1.png is the file the permission form's Signature screen writes. Without it,
            // the signature row keeps an empty value cell, so the last row is still complete.
            File photo = new File(dir, "photo1.png");
            if (photo.exists()) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The stored image is decoded and re-encoded as PNG bytes in memory, the form
                // Image.getInstance accepts.
                BitmapFactory.decodeFile(photo.getAbsolutePath()).compress(Bitmap.CompressFormat.PNG, 100, stream);
                Image image = Image.getInstance(stream.toByteArray());
                image.scalePercent(10, 7);
                signature = new PdfPCell(image);
            }
            addRow(table, new PdfPCell(new Paragraph("Signature", font)), signature, font);
            document.add(table);
        } catch (DocumentException e) {
            // DocumentException is wrapped so that callers handle only IOException, the same type
            // a FileOutputStream that cannot open the file throws.
            throw new IOException(e);
        } finally {
            // Closing in finally flushes the page and releases the output file even when adding a
            // row fails.
            document.close();
        }
    }

    /**
     * The spans 3 + 1 + 8 fill all 12 columns, so every call makes exactly one full row: label,
     * colon, value. Changing a span without changing the table's column count makes cells spill
     * into the next row.
     */
    private static void addRow(PdfPTable table, PdfPCell label, PdfPCell value, Font font) {
        label.setColspan(3);
        value.setColspan(8);
        table.addCell(label);
        table.addCell(new PdfPCell(new Paragraph(":", font)));
        table.addCell(value);
    }
}
