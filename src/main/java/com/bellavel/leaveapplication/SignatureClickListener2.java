package com.bellavel.leaveapplication;

import android.content.Intent;
import android.view.View;

import com.bellavel.leaveapplication.validation.Validator;

final class SignatureClickListener2 implements View.OnClickListener {
    final ApplyPermission permission;

    SignatureClickListener2(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
        // Opens the Signature screen and passes the file name as an extra. REQUEST_SIGNATURE
        // identifies the result in onActivityResult.
        Intent intent = new Intent(permission.getActivity(), Signature.class);
        intent.putExtra(Validator.PHOTO_FILE_NAME, "photo1.png");
        permission.startActivityForResult(intent, ApplyPermission.REQUEST_SIGNATURE);
    }
}
