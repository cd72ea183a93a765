package the.one.base.widge;

// Stand-in for the the.one.base library's TheCheckBox (a check box).

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TheCheckBox extends AppCompatCheckBox {

    public TheCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
