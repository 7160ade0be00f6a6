package popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The list popup the filter popups extend: anchor, item listener and content width are plain fields, applied
 * on show; dropDownList is the shown list.
 */
public class DropDownPopup extends ListPopupWindow {
    public int contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public ListView dropDownList;
    public View anchorButton;
    public AdapterView.OnItemClickListener itemClickListener;

    public DropDownPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setContentWidth(int width) {
        contentWidth = width;
    }

    @Override
    public void show() {
        setAnchorView(anchorButton);
        setOnItemClickListener(itemClickListener);
        setWidth(contentWidth);
        super.show();
        dropDownList = getListView();
    }
}
