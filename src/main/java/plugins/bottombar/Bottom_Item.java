/*
 * One tab of the bar, showing a label and an icon in either an "off" look (color_off, url_off) or
 * an "on" look (color_on, url_on). setValue stores the name, the colours and the URLs and shows
 * the off look, and setEnable later switches between the two looks. A tap calls the delegate with
 * this item and its index. Because the on look also makes the item non-clickable, a selected tab
 * cannot fire again.
 */
package plugins.bottombar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.symevan.benefit.R;

import java.util.ArrayList;

public class Bottom_Item extends LinearLayout implements android.view.View.OnClickListener{
    public int index;
    public ImageView show_img;
    public TextView name_text;

    public Delegate delegate;

    public String name;
    public String url_on = "";
    public String url_off = "";

    /**
     * These defaults stay in effect when setValue receives no colour list, or a list with one
     * entry. They go through Color.parseColor, so they must use a format it accepts, such as
     * "#RRGGBB".
     */
    public String color_on = "#333333";
    public String color_off = "#aaaaaa";

    Context mContext;

    public Bottom_Item(Context _context, AttributeSet attrs) {
        super(_context, attrs);
        setView(_context);
    }

    @SuppressLint("InflateParams")
    private void setView(Context _context) {
        mContext = _context;
        LayoutInflater inflater = LayoutInflater.from(_context);
        View view = inflater.inflate(R.layout.bottombar_item,null);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        addView(view, lp);

        // The item itself, not the inflated child, is the registered click target.
        setOnClickListener(this);

        show_img = (ImageView) view.findViewById(R.id.show_img);
        name_text = (TextView) view.findViewById(R.id.name_text);
    }

    @Override
    public void onClick(View v) {
        if(delegate != null) {
            delegate.callback_BottomItem_Clicked(this, index);
        }
    }

    /**
     * The first entry of _name_color is the off colour and the second the on colour:
     * ["#999999","#ff0000"] gives grey normally and red when selected. One entry changes only the
     * off colour, and an empty non-null list throws on get(0). A null URL keeps the previous
     * value.
     */
    public void setValue(String _name, String _url_on, String _url_off, ArrayList<String> _name_color) {
        name = _name;
        if(_name_color != null) {
            color_off = _name_color.get(0);
            if (_name_color.size() > 1) {
                color_on = _name_color.get(1);
            }
        }
        name_text.setText(name);
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        name_text.setTextColor(Color.parseColor(color_off));

        if(_url_on != null) {
            url_on = _url_on;
        }
        if(_url_off != null) {
            url_off = _url_off;
        }

        // The icon is loaded as a bitmap, with Glide caching the source image on disk.
        Glide.with(mContext).load(url_off).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(show_img);
    }

    /**
     * The naming is inverted: true means the unselected, clickable look, and false means the
     * selected look, which ignores taps.
     */
    public void setEnable(boolean enable) {
        if(enable) {
            setClickable(true);

            name_text.setTextColor(Color.parseColor(color_off));
            Glide.with(mContext).load(url_off).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(show_img);
        } else {
            setClickable(false);

            name_text.setTextColor(Color.parseColor(color_on));
            Glide.with(mContext).load(url_on).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(show_img);
        }
    }

    public interface Delegate {
        public void callback_BottomItem_Clicked(Bottom_Item item, int index);
    }
}
