package brinoria.tamil.god.sivapuranam

import org.junit.Assert.assertEquals
import org.junit.Test

import brinoria.tamil.god.sivapuranam.AppUtility.CodetoTamilUtil

/** The Bamini to Unicode Tamil rule that copy and share rest on. */
class CodetoTamilUtilTest {
    private fun tamil(bamini: String) = CodetoTamilUtil.convertToTamil(CodetoTamilUtil.BAMINI, bamini)

    @Test fun baminiBecomesUnicodeTamil() {
        val cases = mapOf(
            // vowels, consonants, pulli and signs that follow the consonant
            "mUs; rptd;" to "அருள் சிவன்",
            "fhty; epw;fpwJ." to "காவல் நிற்கிறது.",
            // signs typed before their consonant
            "nry;fpd;wdu;" to "செல்கின்றனர்",
            "Nky; ,iwtd;" to "மேல் இறைவன்",
            // combined forms: ொ ோ ௌ ஔ, and the uu forms
            "njhOgtu;" to "தொழுபவர்",
            "Nfhapy; Xir" to "கோயில் ஓசை",
            "nksdk; xs" to "மௌனம் ஔ",
            "nts;sk;" to "வெள்ளம்",
            "%o;fhky; G+" to "மூழ்காமல் பூ",
        )
        for ((bamini, unicode) in cases) assertEquals(bamini, unicode, tamil(bamini))
        assertEquals("nf", CodetoTamilUtil.convertToTamil(0, "nf"))
    }
}
