/*
 * Shows a list of Pokemon objects as check-box rows and keeps each row's tick in that object's box
 * field, so the list itself holds the selection. getView binds a row and hangs the shown Pokemon
 * on its check box as a tag. The one shared listener writes clicks back through that tag, and
 * getBox reads the selection by scanning the same list.
 */
package dalnotro.develop.guid.by.pokefind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import dalnotro.develop.guid.by.pokefind.other.Pokemon;

import java.util.ArrayList;

/**
 * Rows of the filter dialog: icon, name and a check box bound to Pokemon.box.
 */
public class BoxAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<Pokemon> objects;

    BoxAdapter(Context context, ArrayList<Pokemon> pokemons) {
        // The caller's list is kept, not copied, so ticks land in the caller's Pokemon objects as
        // well.
        objects = pokemons;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which stays stable only while the list keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous item's image, text and tick until the lines
        // below overwrite all three.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_poke, parent, false);
        }
        Pokemon p = objects.get(position);
        ((ImageView) view.findViewById(R.id.iv_image)).setImageResource(p.image);
        ((TextView) view.findViewById(R.id.tv_name)).setText(p.number + " " + p.name);
        CheckBox cbBox = (CheckBox) view.findViewById(R.id.cb_box);
        // The listener is dropped first, so binding a recycled row does not change another kind.
        cbBox.setOnCheckedChangeListener(null);
        cbBox.setChecked(p.box);
        // The tag is how the shared listener knows which Pokemon a click belongs to.
        cbBox.setTag(p);
        cbBox.setOnCheckedChangeListener(checkChangeListener);
        return view;
    }

    /**
     * The chosen kinds, those with box set.
     */
    public ArrayList<Pokemon> getBox() {
        // Builds a new list on each call, in the adapter's order; it is empty when nothing is
        // ticked.
        ArrayList<Pokemon> box = new ArrayList<>();
        for (Pokemon p : objects) {
            if (p.box)
                box.add(p);
        }
        return box;
    }

    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ((Pokemon) buttonView.getTag()).box = isChecked;
        }
    };
}
