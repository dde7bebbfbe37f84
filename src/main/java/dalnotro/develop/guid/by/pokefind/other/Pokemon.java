package dalnotro.develop.guid.by.pokefind.other;

public class Pokemon {

    public String name;
    public int number;
    public int image;
    public boolean box;

    public Pokemon(String _describe, int _number,
                    int _image, boolean _box) {
        name = _describe;
        number = _number;
        image = _image;
        box = _box;
    }
}
