/*
 * Resets the permission form on click: it empties the name, ID, designation, email, mobile, reason
 * and duration fields and the date and time buttons, drops the held photo bytes and signature,
 * clears the photo view, and deletes photo1.png from storageDir.
 */
package com.bellavel.leaveapplication;

import android.view.View;

import java.io.File;

final class ClearFormListener implements View.OnClickListener {
    final ApplyPermission permission;

    ClearFormListener(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        ApplyPermission.employeeNameInput.setText("");
        ApplyPermission.employeeIdInput.setText("");
        ApplyPermission.designationInput.setText("");
        ApplyPermission.emailInput.setText("");
        ApplyPermission.mobileInput.setText("");
        permission.imageBytes = null;
        ApplyPermission.clearSignature(permission);
        permission.photoView.setImageBitmap(null);
        ApplyPermission.dateButton.setText("");
        ApplyPermission.fromTimeButton.setText("");
        ApplyPermission.toTimeButton.setText("");
        ApplyPermission.reasonInput.setText("");
        ApplyPermission.durationInput.setText("");
        try {
            // photo1.png is the same file name SignatureClickListener2 passes to the Signature
            // screen; any exception from the delete is swallowed.
            new File(permission.storageDir, "photo1.png").delete();
        }
        catch(Exception e) {
        }
    }
}
