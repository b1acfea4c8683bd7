/*
 * Supplies the background list: the count and items come from the resource id array, and each row
 * is an ImageView showing the id at that position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** One image a thumbnail, in the order of the ids it is given. */
public class BackgroundThumbAdapter extends BaseAdapter {
    private final int[] thumbnailResIds;
    private final Context context;

    public BackgroundThumbAdapter(int[] thumbnailResIds, Context context) {
        this.thumbnailResIds = thumbnailResIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        return thumbnailResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return thumbnailResIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which the item click listener receives along with it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is made on each call; convertView is not reused.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(thumbnailResIds[position]);
        return imageView;
    }
}
