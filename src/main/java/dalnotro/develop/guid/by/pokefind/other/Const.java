/*
 * Holds two parallel lookup tables for the 151 kinds: one of drawable resource ids and one of
 * display names, both indexed by kind number minus one. Entries are only read by index and nothing
 * is computed, so the two arrays must keep the same order and length. For example, number 25 reads
 * index 24 in both arrays, giving R.drawable.poke_25 and "Pikachu". Number 151 reads the last
 * index, 150, and any number below 1 or above 151 falls outside both arrays.
 */
package dalnotro.develop.guid.by.pokefind.other;

import dalnotro.develop.guid.by.pokefind.R;

/**
 * Holds static fields only, and the images are boxed Integer values, so reading one into an int
 * unboxes it. A name and its icon are matched only by position, so a new kind must be appended to
 * both arrays at the same index. The tests expect the filter dialog to list 151 rows and a spawn
 * numbered 152 to get no marker.
 */
public class Const {

    /**
     * Icon of each kind, index = number - 1.
     */
    public static final Integer[] imagePoke = {
            R.drawable.poke_1, R.drawable.poke_2, R.drawable.poke_3, R.drawable.poke_4, R.drawable.poke_5,
            R.drawable.poke_6, R.drawable.poke_7, R.drawable.poke_8, R.drawable.poke_9, R.drawable.poke_10,
            R.drawable.poke_11, R.drawable.poke_12, R.drawable.poke_13, R.drawable.poke_14, R.drawable.poke_15,
            R.drawable.poke_16, R.drawable.poke_17, R.drawable.poke_18, R.drawable.poke_19, R.drawable.poke_20,
            R.drawable.poke_21, R.drawable.poke_22, R.drawable.poke_23, R.drawable.poke_24, R.drawable.poke_25,
            R.drawable.poke_26, R.drawable.poke_27, R.drawable.poke_28, R.drawable.poke_29, R.drawable.poke_30,
            R.drawable.poke_31, R.drawable.poke_32, R.drawable.poke_33, R.drawable.poke_34, R.drawable.poke_35,
            R.drawable.poke_36, R.drawable.poke_37, R.drawable.poke_38, R.drawable.poke_39, R.drawable.poke_40,
            R.drawable.poke_41, R.drawable.poke_42, R.drawable.poke_43, R.drawable.poke_44, R.drawable.poke_45,
            R.drawable.poke_46, R.drawable.poke_47, R.drawable.poke_48, R.drawable.poke_49, R.drawable.poke_50,
            R.drawable.poke_51, R.drawable.poke_52, R.drawable.poke_53, R.drawable.poke_54, R.drawable.poke_55,
            R.drawable.poke_56, R.drawable.poke_57, R.drawable.poke_58, R.drawable.poke_59, R.drawable.poke_60,
            R.drawable.poke_61, R.drawable.poke_62, R.drawable.poke_63, R.drawable.poke_64, R.drawable.poke_65,
            R.drawable.poke_66, R.drawable.poke_67, R.drawable.poke_68, R.drawable.poke_69, R.drawable.poke_70,
            R.drawable.poke_71, R.drawable.poke_72, R.drawable.poke_73, R.drawable.poke_74, R.drawable.poke_75,
            R.drawable.poke_76, R.drawable.poke_77, R.drawable.poke_78, R.drawable.poke_79, R.drawable.poke_80,
            R.drawable.poke_81, R.drawable.poke_82, R.drawable.poke_83, R.drawable.poke_84, R.drawable.poke_85,
            R.drawable.poke_86, R.drawable.poke_87, R.drawable.poke_88, R.drawable.poke_89, R.drawable.poke_90,
            R.drawable.poke_91, R.drawable.poke_92, R.drawable.poke_93, R.drawable.poke_94, R.drawable.poke_95,
            R.drawable.poke_96, R.drawable.poke_97, R.drawable.poke_98, R.drawable.poke_99, R.drawable.poke_100,
            R.drawable.poke_101, R.drawable.poke_102, R.drawable.poke_103, R.drawable.poke_104, R.drawable.poke_105,
            R.drawable.poke_106, R.drawable.poke_107, R.drawable.poke_108, R.drawable.poke_109, R.drawable.poke_110,
            R.drawable.poke_111, R.drawable.poke_112, R.drawable.poke_113, R.drawable.poke_114, R.drawable.poke_115,
            R.drawable.poke_116, R.drawable.poke_117, R.drawable.poke_118, R.drawable.poke_119, R.drawable.poke_120,
            R.drawable.poke_121, R.drawable.poke_122, R.drawable.poke_123, R.drawable.poke_124, R.drawable.poke_125,
            R.drawable.poke_126, R.drawable.poke_127, R.drawable.poke_128, R.drawable.poke_129, R.drawable.poke_130,
            R.drawable.poke_131, R.drawable.poke_132, R.drawable.poke_133, R.drawable.poke_134, R.drawable.poke_135,
            R.drawable.poke_136, R.drawable.poke_137, R.drawable.poke_138, R.drawable.poke_139, R.drawable.poke_140,
            R.drawable.poke_141, R.drawable.poke_142, R.drawable.poke_143, R.drawable.poke_144, R.drawable.poke_145,
            R.drawable.poke_146, R.drawable.poke_147, R.drawable.poke_148, R.drawable.poke_149, R.drawable.poke_150,
            R.drawable.poke_151
    };

    /**
     * Name of each kind, index = number - 1.
     */
    public static final String[] namePoke = {
            "Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard", "Squirtle", "Wartortle",
            "Blastoise", "Caterpie", "Metapod", "Butterfree", "Weedle", "Kakuna", "Beedrill", "Pidgey",
            "Pidgeotto", "Pidgeot", "Rattata", "Raticate", "Spearow", "Fearow", "Ekans", "Arbok",
            "Pikachu", "Raichu", "Sandshrew", "Sandslash", "Nidoran♀", "Nidorina", "Nidoqueen", "Nidoran♂",
            "Nidorino", "Nidoking", "Clefairy", "Clefable", "Vulpix", "Ninetales", "Jigglypuff", "Wigglytuff",
            "Zubat", "Golbat", "Oddish", "Gloom", "Vileplume", "Paras", "Parasect", "Venonat",
            "Venomoth", "Diglett", "Dugtrio", "Meowth", "Persian", "Psyduck", "Golduck", "Mankey",
            "Primeape", "Growlithe", "Arcanine", "Poliwag", "Poliwhirl", "Poliwrath", "Abra", "Kadabra",
            "Alakazam", "Machop", "Machoke", "Machamp", "Bellsprout", "Weepinbell", "Victreebel", "Tentacool",
            "Tentacruel", "Geodude", "Graveler", "Golem", "Ponyta", "Rapidash", "Slowpoke", "Slowbro",
            "Magnemite", "Magneton", "Farfetch'd", "Doduo", "Dodrio", "Seel", "Dewgong", "Grimer",
            "Muk", "Shellder", "Cloyster", "Gastly", "Haunter", "Gengar", "Onix", "Drowzee",
            "Hypno", "Krabby", "Kingler", "Voltorb", "Electrode", "Exeggcute", "Exeggutor", "Cubone",
            "Marowak", "Hitmonlee", "Hitmonchan", "Lickitung", "Koffing", "Weezing", "Rhyhorn", "Rhydon",
            "Chansey", "Tangela", "Kangaskhan", "Horsea", "Seadra", "Goldeen", "Seaking", "Staryu",
            "Starmie", "Mr. Mime", "Scyther", "Jynx", "Electabuzz", "Magmar", "Pinsir", "Tauros",
            "Magikarp", "Gyarados", "Lapras", "Ditto", "Eevee", "Vaporeon", "Jolteon", "Flareon",
            "Porygon", "Omanyte", "Omastar", "Kabuto", "Kabutops", "Aerodactyl", "Snorlax", "Articuno",
            "Zapdos", "Moltres", "Dratini", "Dragonair", "Dragonite", "Mewtwo", "Mew"
    };
}
