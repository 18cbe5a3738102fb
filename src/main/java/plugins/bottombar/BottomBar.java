/*
 * A tab bar view that inflates a container layout, fills it with one equally weighted Bottom_Item
 * per entry passed to setValue, and tracks which item is selected. Each item reports a tap to this
 * bar through its Delegate, and the bar forwards the item and its position to its own delegate
 * without changing the selection itself. Selection changes only through setItemBecomeClicked or
 * getIndexItem, which re-enable the previous item. setValue has to run before either of them,
 * because both read bottombar_array.
 */
package plugins.bottombar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.symevan.benefit.R;

import java.util.ArrayList;

public class BottomBar extends LinearLayout implements Bottom_Item.Delegate {
    public LinearLayout content_layout;

    public Delegate delegate;

    ArrayList<Bottom_Item> bottombar_array = new ArrayList<Bottom_Item>();

    private Bottom_Item index_item;
    private Bottom_Item current_item;

    Context mContext;

    public BottomBar(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        setView(_context);
        // setView uses its own parameter, so the later assignment is harmless, but setValue needs
        // mContext to build items.
        mContext = _context;
    }

    @SuppressLint("InflateParams")
    private void setView(Context _context) {
        LayoutInflater inflater = LayoutInflater.from(_context);
        // Only the view with id content_layout is kept from the inflated layout, and it is added
        // full width to this bar.
        content_layout = (LinearLayout)inflater.inflate(R.layout.bottombar,null).findViewById(R.id.content_layout);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(content_layout, lp);

    }

    public void setValue(ArrayList<String> name, ArrayList<String> icon_on, ArrayList<String> icon_off, ArrayList<String> name_color) {
        // name_color is not checked here. Null lists or unequal sizes add nothing, silently: three
        // names, three icon_on and two icon_off give an empty bar. A second call appends items and
        // does not replace the existing ones.
        if(name != null && icon_on != null && icon_off != null && name.size() == icon_on.size() && icon_on.size() == icon_off.size()) {
            for(int i = 0; i < name.size(); i++) {
                Bottom_Item item = new Bottom_Item(mContext, null);
                item.delegate = this;
                // index equals the item's position in bottombar_array and is echoed back in the
                // click callback.
                item.index = i;

                content_layout.addView(item);

                // Every item gets weight 1, so the items share the container's space equally.
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
                lp.weight = 1;
                item.setLayoutParams(lp);

                bottombar_array.add(item);

                item.setValue(name.get(i), icon_on.get(i), icon_off.get(i), name_color);
            }
        }
    }

    /**
     * A null item selects element 0, which throws on an empty bar (the list field is never null).
     * Passing the already current item re-enables it and then disables it again, so it stays
     * selected.
     */
    public void setItemBecomeClicked(Bottom_Item item) {
        if(item == null && bottombar_array != null) {
            if(current_item != null) {
                current_item.setEnable(true);
            }
            current_item = bottombar_array.get(0);
            current_item.setEnable(false);
        } else {
            if(current_item != null) {
                current_item.setEnable(true);
            }
            current_item = item;
            current_item.setEnable(false);
        }
    }

    /**
     * This requires a current_item, so setItemBecomeClicked must have run first, and an
     * out-of-range index throws. The new item is made current and returned, but setEnable(false)
     * is not called on it.
     */
    public Bottom_Item getIndexItem(int index) {
        Bottom_Item re = null;

        if(bottombar_array != null) {
            current_item.setEnable(true);
            current_item = bottombar_array.get(index);
            re = current_item;
        }

        return re;
    }

    @Override
    public void callback_BottomItem_Clicked(Bottom_Item item, int index) {
        if(delegate != null) {
            delegate.callback_BottomBar_Clicked(item, index);
        }
    }

    public interface Delegate {
        public void callback_BottomBar_Clicked(Bottom_Item item, int index);
    }
}
