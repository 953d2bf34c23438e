/*
 * Builds the language choices, each entry holding a flag drawable, a label, a locale code and a
 * sample greeting. Every call returns a new mutable list in the same fixed order, with the System
 * entry last.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import com.top1.mp3.ringtones.ringtonemaker.R;

import java.util.ArrayList;
import java.util.List;

public final class FirstScreenModelKt {
    public static final List<LanguageData> getListOfLanguage() {
        List result = new ArrayList();
        // Codes are mostly two-letter language tags; Brazil uses the region form pt-br, kept
        // distinct from Portugal's plain pt further down.
        result.add(new LanguageData(R.drawable.us_flag, "United States", "en", "Hello, I am Xoai"));
        result.add(new LanguageData(R.drawable.india_flag, "India", "hi", "नमस्ते, मैं Xoai हूँ।"));
        result.add(new LanguageData(R.drawable.brazil_flag, "Brazil", "pt-br", "Olá, eu sou Xoai"));
        result.add(new LanguageData(R.drawable.indonesia_flag, "Indonesia", "in", "Halo, saya adalah Xoai"));
        result.add(new LanguageData(R.drawable.ic_flag_vietnamese, "Vietnamese", "vi", "Xin chào, Tôi là Xoài"));
        result.add(new LanguageData(R.drawable.ic_flag_spanish, "Spanish", "es", "Hola, soy Xoai"));
        result.add(new LanguageData(R.drawable.ic_flag_portugal, "Portugal", "pt", "Olá, eu sou Xoai"));
        result.add(new LanguageData(R.drawable.ic_flag_france, "France", "fr", "Bonjour, je suis Xoai"));
        result.add(new LanguageData(R.drawable.ic_flag_italy, "Italy", "it", "Ciao, io sono Xoai"));
        // No greeting text here: the fourth value is the constructor default, "".
        result.add(new LanguageData(R.drawable.ic_flag_default, "System", "system", ""));
        return result;
    }
}
