/*
 * Builds an A4 leave application PDF from the public string fields, which the caller fills before
 * calling generatePdf. The file is written to the external storage root and named after title with
 * a .pdf extension. Below the centred title, each form row is its own 12-column table at half the
 * page width. The nine tables are added in a fixed order, so their partial borders join into one
 * outlined box. The signature row embeds photo2.png from the same directory when that file exists.
 */
package com.bellavel.leaveapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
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
 * Holds the form values and the output location; generatePdf reads each value once while it builds
 * the rows.
 */
public final class LeavePdfCreator {

    /**
     * Written as they are into the value cells; nothing here checks or trims them.
     */
    public String employeeName;
    public String employeeId;
    public String designation;
    public String leaveType;
    public String fromDate;
    public String toDate;
    public String numberOfDays;
    public String reason;
    String leaveSubject;
    String leaveSubtitle;
    String leaveReference;
    /**
     * title is both the heading text and the file name, so the default gives "Leave
     * Application.pdf".
     */
    public String title;
    public String closing;
    Context context;
    /**
     * Set only by generatePdf, from the decoded signature file; it stays null when no such file
     * exists.
     */
    private Bitmap photoBitmap;
    /**
     * Fixed at construction to the external storage root; the signature is read from here, and the
     * PDF goes to the same directory, which generatePdf works out again at call time.
     */
    private final File storageDir;
    /**
     * Matches the name SignatureClickListener passes as the extra and the file ResetClickListener
     * deletes.
     */
    private static final String photoFileName = "photo2.png";

    /**
     * Sets the default heading and closing text; the form fields stay null until the caller
     * assigns them.
     */
    public LeavePdfCreator(Context context) {
        this.title = "Leave Application";
        this.closing = "Yours Faithfully";
        this.context = context;
        this.storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
    }
    private Context getContext() { return this.context; }

    /**
     * Writes the file synchronously. DocumentException and IOException are logged and thrown on as
     * IOException, so the caller learns that the file is missing or partial. The document is
     * closed in every case.
     */
    public final void generatePdf() throws IOException {
        // The writer must be bound to this Document before document.open(), and content can be
        // added only after open.
        Document document = new Document(PageSize.A4);

        try {

            // Worked out again rather than taken from storageDir, although both name the external
            // storage root.
            String pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/";
            File dir = new File(pdfPath);
            // If the directory cannot be created, the FileOutputStream below throws, and the error
            // is logged and thrown on.
            if(!dir.exists())
                dir.mkdirs();
            Log.d("PDFCreator", "PDF Path: " + pdfPath);
            // FileOutputStream truncates an existing file, so each run replaces the previous PDF
            // of the same title.
            File file = new File(dir, this.title + ".pdf");
            PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
            Log.d("PDFCreator1", "PDF Path: " + pdfPath);
            // 16-point Helvetica for the heading and 8-point for every table cell.
            Font catFont = new Font(Font.HELVETICA, 16.0f, -16777216);
            Font fontF = new Font(Font.HELVETICA, 8.0f, -16777216);
            Paragraph title = new Paragraph(this.title, catFont);
            title.setAlignment(Paragraph.ALIGN_CENTER);
            title.setSpacingAfter(1.0f);
            title.setSpacingBefore(1.0f);
            // The later setSpacingAfter call wins, so the title has 1 point of space before it and
            // 10 after.
            title.setSpacingAfter(10.0f);

            document.add(title);

            // Every row splits its 12 columns into 3 for the label, 1 for the colon and 8 for the
            // value; the spans add up to 12, so each table holds exactly one complete row.
            PdfPTable employeeNameTable = new PdfPTable(12);
            employeeNameTable.setWidthPercentage(50);
            Log.e("pdf name", this.employeeName);
            PdfPCell cellName = new PdfPCell(new Paragraph("Employee Name ", fontF));
            cellName.setHorizontalAlignment(Element.ALIGN_LEFT);
            // setBorder(0) clears all sides, and the calls after it add back only the sides this
            // cell draws; here that is left and top, the top-left corner of the box.
            cellName.setBorder(0);
            cellName.setBorderWidthLeft(1);
            cellName.setBorderWidthTop(1);
            cellName.setColspan(3);

            employeeNameTable.addCell(cellName);

            // The colon cell keeps only its top border, so the first row's top line runs unbroken
            // across all three cells.
            PdfPCell cellColon = new PdfPCell(new Paragraph(":", fontF));
            cellColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellColon.setBorder(0);
            cellColon.setBorderWidthTop(1);

            employeeNameTable.addCell(cellColon);

            PdfPCell cellFilledName = new PdfPCell(new Paragraph(this.employeeName, fontF));
            cellFilledName.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledName.setBorder(0);
            cellFilledName.setBorderWidthRight(1);
            cellFilledName.setBorderWidthTop(1);
            cellFilledName.setColspan(8);
            employeeNameTable.addCell(cellFilledName);

            // Middle rows draw only the left border on the label and the right border on the
            // value, so the stacked tables form the box's sides with no lines between rows.
            PdfPTable employeeIdTable = new PdfPTable(12);   //column
            employeeIdTable.setWidthPercentage(50);
           //table cell
            PdfPCell cellEmployeeId = new PdfPCell(new Paragraph("Employee ID", fontF));
            cellEmployeeId.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellEmployeeId.setBorder(0);
            cellEmployeeId.setBorderWidthLeft(1);
            cellEmployeeId.setColspan(3);

            employeeIdTable.addCell(cellEmployeeId);

            //colon cell
            PdfPCell cellEmployeeIdColon = new PdfPCell(new Paragraph(":", fontF));
            cellEmployeeIdColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellEmployeeIdColon.setBorder(0);

            employeeIdTable.addCell(cellEmployeeIdColon);

            //value cell
            PdfPCell cellFilledEmployeeId = new PdfPCell(new Paragraph(this.employeeId, fontF));
            cellFilledEmployeeId.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledEmployeeId.setBorder(0);
            cellFilledEmployeeId.setBorderWidthRight(1);
            cellFilledEmployeeId.setColspan(8);
            employeeIdTable.addCell(cellFilledEmployeeId);

            PdfPTable designationTable = new PdfPTable(12);   //column
            designationTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellDesignation = new PdfPCell(new Paragraph("Designation", fontF));
            cellDesignation.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellDesignation.setBorder(0);
            cellDesignation.setBorderWidthLeft(1);
            cellDesignation.setColspan(3);

            designationTable.addCell(cellDesignation);

            //colon cell
            PdfPCell cellDesignationColon = new PdfPCell(new Paragraph(":", fontF));
            cellDesignationColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellDesignationColon.setBorder(0);
            designationTable.addCell(cellDesignationColon);

            //value cell
            PdfPCell cellFilledDesignation = new PdfPCell(new Paragraph(this.designation, fontF));
            cellFilledDesignation.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledDesignation.setBorder(0);
            cellFilledDesignation.setBorderWidthRight(1);
            cellFilledDesignation.setColspan(8);
            designationTable.addCell(cellFilledDesignation);

            PdfPTable leaveTypeTable = new PdfPTable(12);   //column
            leaveTypeTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellLeaveType = new PdfPCell(new Paragraph("Type of Leave", fontF));
            cellLeaveType.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellLeaveType.setBorder(0);
            cellLeaveType.setBorderWidthLeft(1);
            cellLeaveType.setColspan(3);

            leaveTypeTable.addCell(cellLeaveType);

            //colon cell
            PdfPCell cellLeaveTypeColon = new PdfPCell(new Paragraph(":", fontF));
            cellLeaveTypeColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellLeaveTypeColon.setBorder(0);


            leaveTypeTable.addCell(cellLeaveTypeColon);

            //value cell
            PdfPCell cellFilledLeaveType = new PdfPCell(new Paragraph(this.leaveType, fontF));
            cellFilledLeaveType.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledLeaveType.setBorder(0);
            cellFilledLeaveType.setBorderWidthRight(1);
            cellFilledLeaveType.setColspan(8);
            leaveTypeTable.addCell(cellFilledLeaveType);


            PdfPTable FromDateTable = new PdfPTable(12);   //column
            FromDateTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellFromDate = new PdfPCell(new Paragraph("From Date", fontF));
            cellFromDate.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFromDate.setBorder(0);
            cellFromDate.setBorderWidthLeft(1);
            cellFromDate.setColspan(3);

            FromDateTable.addCell(cellFromDate);

            //colon cell
            PdfPCell cellFromDateColon = new PdfPCell(new Paragraph(":", fontF));
            cellFromDateColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellFromDateColon.setBorder(0);

            FromDateTable.addCell(cellFromDateColon);

            //value cell
            PdfPCell cellFilledFromDate = new PdfPCell(new Paragraph(this.fromDate, fontF));
            cellFilledFromDate.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledFromDate.setBorder(0);
            cellFilledFromDate.setBorderWidthRight(1);
            cellFilledFromDate.setColspan(8);
            FromDateTable.addCell(cellFilledFromDate);


            PdfPTable ToDateTable = new PdfPTable(12);   //column
            ToDateTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellToDate = new PdfPCell(new Paragraph("To Date", fontF));
            cellToDate.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellToDate.setBorder(0);
            cellToDate.setBorderWidthLeft(1);
            cellToDate.setColspan(3);

            ToDateTable.addCell(cellToDate);

          //colon cell
            PdfPCell cellToDateColon = new PdfPCell(new Paragraph(":", fontF));
            cellToDateColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellToDateColon.setBorder(0);

            ToDateTable.addCell(cellToDateColon);

            //value cell
            PdfPCell cellFilledToDate = new PdfPCell(new Paragraph(this.toDate, fontF));
            cellFilledToDate.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledToDate.setBorder(0);
            cellFilledToDate.setBorderWidthRight(1);
            cellFilledToDate.setColspan(8);
            ToDateTable.addCell(cellFilledToDate);

            PdfPTable NumberOfDaysTable = new PdfPTable(12);   //column
            NumberOfDaysTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellNumberOfDays = new PdfPCell(new Paragraph("No. of Days", fontF));
            cellNumberOfDays.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellNumberOfDays.setBorder(0);
            cellNumberOfDays.setBorderWidthLeft(1);
            cellNumberOfDays.setColspan(3);

            NumberOfDaysTable.addCell(cellNumberOfDays);

            //colon cell
            PdfPCell cellNumberOfDaysColon = new PdfPCell(new Paragraph(":", fontF));
            cellNumberOfDaysColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellNumberOfDaysColon.setBorder(0);

            NumberOfDaysTable.addCell(cellNumberOfDaysColon);

            //value cell
            PdfPCell cellFilledNumberOfDays = new PdfPCell(new Paragraph(this.numberOfDays, fontF));
            cellFilledNumberOfDays.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledNumberOfDays.setBorder(0);
            cellFilledNumberOfDays.setBorderWidthRight(1);
            cellFilledNumberOfDays.setColspan(8);
            NumberOfDaysTable.addCell(cellFilledNumberOfDays);

            PdfPTable ReasonTable = new PdfPTable(12);   //column
            ReasonTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellReason = new PdfPCell(new Paragraph("Reason", fontF));
            cellReason.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellReason.setBorder(0);
            cellReason.setBorderWidthLeft(1);
            cellReason.setColspan(3);

            ReasonTable.addCell(cellReason);

            //colon cell
            PdfPCell cellReasonColon = new PdfPCell(new Paragraph(":", fontF));
            cellReasonColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellReasonColon.setBorder(0);

            ReasonTable.addCell(cellReasonColon);

            //value cell
            PdfPCell cellFilledReason = new PdfPCell(new Paragraph(this.reason, fontF));
            cellFilledReason.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellFilledReason.setBorder(0);
            cellFilledReason.setBorderWidthRight(1);
            cellFilledReason.setColspan(8);
            ReasonTable.addCell(cellFilledReason);

            // The last row adds a bottom border to every cell to close the box;
            // setExtraParagraphSpace adds one point of extra paragraph space to the label and
            // colon cells.
            PdfPTable SignatureTable = new PdfPTable(12);   //column
            SignatureTable.setWidthPercentage(50);
            //table cell
            PdfPCell cellSignature = new PdfPCell(new Paragraph("Signature", fontF));
            cellSignature.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellSignature.setExtraParagraphSpace(1.0f);
            cellSignature.setBorder(0);
            cellSignature.setBorderWidthLeft(1);
            cellSignature.setBorderWidthBottom(1);
            cellSignature.setColspan(3);

            SignatureTable.addCell(cellSignature);

            //colon cell
            PdfPCell cellSignatureColon = new PdfPCell(new Paragraph(":", fontF));
            cellSignatureColon.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cellSignatureColon.setExtraParagraphSpace(1.0f);
            cellSignatureColon.setBorder(0);
            cellSignatureColon.setBorderWidthBottom(1);
            SignatureTable.addCell(cellSignatureColon);


            // The signature is looked up by its fixed name in storageDir, so it appears only if
            // photo2.png is present there when generatePdf runs.
            final File photoFile = new File(this.storageDir, photoFileName);
            if (photoFile.exists()) {
                this.photoBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // JPEG is a lossy format, with the quality parameter
                // being 0 (low quality, small size) to 100 (high quality, large size).
                // PNG, on the other hand, is a lossless format so the quality parameter
                // is completely ignored.
                this.photoBitmap.compress(Bitmap.CompressFormat.PNG, 70 /* quality */, stream);

                // The bitmap is re-encoded to PNG bytes because Image.getInstance takes encoded
                // image data, not an Android Bitmap.
                Image img = Image.getInstance(stream.toByteArray());
                // scale the signature image down
                img.scalePercent(10, 7);
                // The scaling above keeps 10 % of the width and 7 % of the height, so the
                // signature is drawn slightly flattened.
                Log.v("PDFCreator", "Image path adding");
                img.setAlignment(Image.ALIGN_RIGHT);
                // add the signature image to the table
                PdfPCell cellFilledSignature = new PdfPCell(img);
                cellFilledSignature.setBorder(0);
                cellFilledSignature.setBorderWidthRight(1);
                cellFilledSignature.setBorderWidthBottom(1);
                cellFilledSignature.setPaddingBottom(2);
                // A span of 8 keeps the row at 3 + 1 + 8 = 12 columns, like the other rows.
                cellFilledSignature.setColspan(8);
                SignatureTable.addCell(cellFilledSignature);
            }
            //value cell
            else{
            // Without a signature file, an empty cell with the same borders and span is added, so
            // the row and the box's right and bottom edges still appear.
            PdfPCell cellFilledSignature = new PdfPCell();
            cellFilledSignature.setBorder(0);
            cellFilledSignature.setBorderWidthRight(1);
            cellFilledSignature.setBorderWidthBottom(1);
            cellFilledSignature.setPaddingBottom(2);
            cellFilledSignature.setColspan(8);
            SignatureTable.addCell(cellFilledSignature);
            }


            // The tables are added only after all of them are built, and in this order; the top
            // border drawn only in the first table and the bottom border only in the last rely on
            // it.
            document.add(employeeNameTable);
            document.add(employeeIdTable);
            document.add(designationTable);
            document.add(leaveTypeTable);
            document.add(FromDateTable);
            document.add(ToDateTable);
            document.add(NumberOfDaysTable);
            document.add(ReasonTable);
            document.add(SignatureTable);

        } catch (DocumentException de) {
            Log.e("PDFCreator", "DocumentException:" + de);
            // DocumentException is wrapped so that callers handle a single IOException type.
            throw new IOException(de);
        } catch (IOException ioe) {
            Log.e("PDFCreator", "ioException:" + ioe);
            throw ioe;
        } finally {
            document.close();
        }
    }
}
