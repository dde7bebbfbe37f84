/*
 * Plain data holder for one entry: a name, a number, an int image value and a flag, all public.
 */
package dalnotro.develop.guid.by.pokefind.other;

public class Pokemon {

    public String name;
    public int number;
    public int image;
    public boolean box;

    public Pokemon(String _name, int _number,
                    int _image, boolean _box) {
        name = _name;
        number = _number;
        image = _image;
        box = _box;
    }
}
