package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/** Binding of the bill split QR screen (0x7f0d0056), filled field by field. */
public final class DivideQRCodeBinding {
    public ConstraintLayout root;
    public TextView countText;
    public MaterialButton actionButton;
    public ImageView logoImage;
    public TextView remainderText;
    public ImageView loadingImage;
    public ConstraintLayout loadingLayout;
    public ImageView qrImage;
    public TextView qrCounterText;
    /** qrCounterText, as LambdaFunction reads it. */
    public TextView label;
    public TextView totalText;
    public TextView shareText;
}
