/*
 * Provides a base dialog that builds its theme from a style looked up by name in the host app's
 * resources and resolves view IDs by name through ResourceHelper. Subclasses use findViewByName
 * and the toast helpers, and onCreate hands the dialog to DialogUtils.setupDialog after the
 * platform setup.
 */
package com.talvavia.rhsdk.real.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.talvavia.rhsdk.real.res.ResourceHelper;
import com.talvavia.rhsdk.real.utils.DialogUtils;

public class CommonDialog extends Dialog {
  protected Context context;
  protected ResourceHelper resourceHelper;

  public CommonDialog(Context context) {
    this(context, "shunbsdk_commondialog");
  }

  public CommonDialog(@NonNull Context context, String defStyleRes) {
    // getIdentifier returns 0 when no style of that name exists in the app package, and Dialog
    // then falls back to the platform's default dialog theme.
    super(context, context.getResources().getIdentifier(defStyleRes, "style", context.getPackageName()));
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    resourceHelper = new ResourceHelper(context);
  }

  protected View findViewByName(String name){
    // The lookup goes through getResId, so it depends on the ResourceHelper built in init being
    // present.
    return super.findViewById(getResId(name));
  }

  protected void showToastById(int resid){
    showToast(context.getString (resid));
  }

  protected int getResId(String name){
    return resourceHelper.getId(name);
  }

  protected void showToast(String text){
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DialogUtils.setupDialog(this);
  }
}
