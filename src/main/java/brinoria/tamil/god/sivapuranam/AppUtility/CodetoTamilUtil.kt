package brinoria.tamil.god.sivapuranam.AppUtility

/**
 * Converts text typed in a legacy Tamil font encoding to Unicode Tamil. Bamini is the only one:
 * each ASCII key stands for a Tamil letter, a vowel sign or a consonant+u/uu ligature, and the
 * signs ெ ே ை are typed before their consonant.
 */
object CodetoTamilUtil {
    const val BAMINI = 1

    fun getBAMINI(): Int {
        return BAMINI
    }

    private val bamini: Map<Char, String> = mapOf(
        // vowels
        'm' to "அ", 'M' to "ஆ", ',' to "இ", '<' to "ஈ", 'c' to "உ", 'C' to "ஊ",
        'v' to "எ", 'V' to "ஏ", 'I' to "ஐ", 'x' to "ஒ", 'X' to "ஓ", '/' to "ஃ",
        // consonants
        'f' to "க", 'q' to "ங", 'r' to "ச", 'Q' to "ஞ", 'l' to "ட", 'z' to "ண",
        'j' to "த", 'e' to "ந", 'g' to "ப", 'k' to "ம", 'a' to "ய", 'u' to "ர",
        'y' to "ல", 't' to "வ", 'o' to "ழ", 's' to "ள", 'w' to "ற", 'd' to "ன",
        '[' to "ஜ", '`' to "ஷ", ']' to "ஸ", '\\' to "ஹ", '=' to "ஸ்ரீ", '{' to "க்ஷ",
        // vowel signs and pulli; n, N and i are the prefix signs
        'h' to "ா", 'p' to "ி", 'P' to "ீ", ';' to "்", 'n' to "ெ", 'N' to "ே", 'i' to "ை",
        '+' to "ூ", '}' to "ூ",
        // consonant ligatures
        'F' to "கு", '$' to "கூ", 'R' to "சு", 'L' to "டு", 'b' to "டி", 'B' to "டீ",
        'Z' to "ணு", 'J' to "து", 'E' to "நு", 'G' to "பு", 'K' to "மு", '%' to "மூ",
        'A' to "யு", 'U' to "ரு", '&' to "ரூ", 'Y' to "லு", 'T' to "வு", 'O' to "ழு",
        '*' to "ழூ", 'S' to "ளு", 'W' to "று", 'D' to "னு"
    )

    /**
     * Text in any other font is returned unchanged.
     */
    fun convertToTamil(font: Int, text: String): String {
        if (font != BAMINI) {
            return text
        }
        val converted = StringBuilder()
        for (c in text) {
            converted.append(bamini[c] ?: c.toString())
        }
        return converted.toString()
            // a prefix sign goes after the consonant it was typed before: "nf" is கெ
            .replace(Regex("([\u0BC6\u0BC7\u0BC8])([\u0B95-\u0BB9])"), "$2$1")
            // ெ or ே with ா make ொ and ோ; ெ with ள makes ௌ unless that ள carries a sign
            .replace("\u0BC6\u0BBE", "\u0BCA")
            .replace("\u0BC7\u0BBE", "\u0BCB")
            .replace(Regex("\u0BC6\u0BB3(?![\u0BBE-\u0BCD])"), "\u0BCC")
            .replace(Regex("\u0B92\u0BB3(?![\u0BBE-\u0BCD])"), "\u0B94")
            // a u ligature followed by the uu stroke is the uu form: "G+" is பூ
            .replace("\u0BC1\u0BC2", "\u0BC2")
    }
}
