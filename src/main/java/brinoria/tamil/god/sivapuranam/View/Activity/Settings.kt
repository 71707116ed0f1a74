/*
 * Shows the app name and version and lets the user set two stored integers through sp: a text size
 * from 15 to 25 and a line spacing from 26 to 36. A stored value of 0 is treated as unset, so
 * defaults are written on first open. Each setting row opens a dialog whose SeekBar runs 0 to 10.
 * Every move stores both the final value and the raw progress, keeping value = progress + base.
 * The summary count on the main screen then refreshes from the stored value.
 */
package brinoria.tamil.god.sivapuranam.View.Activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import brinoria.tamil.god.sivapuranam.AppUtility.Utility
import brinoria.tamil.god.sivapuranam.AppUtility.sp
import brinoria.tamil.god.sivapuranam.R
import brinoria.tamil.god.sivapuranam.databinding.ActivitySettingsBinding

class Settings : AppCompatActivity() {

    lateinit var binding: ActivitySettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        val activityLayout: View = binding.root
        setContentView(activityLayout)

        binding.title.text = ("""${getString(R.string.app_name)}(Version Name : ${Utility.getversionName(this)})""".trimIndent())
        // Writing size 15 with progress 0 keeps the pair consistent, because the dialog rebuilds
        // the size as progress + 15.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15)
            sp.putInt(this, "seekprogresssize", 0)
        }

        // Same rule for spacing: 26 with progress 0, because the dialog adds 26 to the progress.
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26)
            sp.putInt(this, "seekprogressline", 0)
        }

        binding.countFont.text = "" + sp.getInt(applicationContext, "textsizewebview")
        binding.countSpace.text = "" + sp.getInt(applicationContext, "linesizewebview")

        binding.relFontSize.setOnClickListener { font_size() }
        binding.relFontSpace.setOnClickListener { line_space() }

    }

    /**
     * Builds a fresh dialog on each tap, starting from the stored progress rather than the stored
     * size.
     */
    fun font_size() {
        val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.ezhuththuru_alavu)
        val font_size11 = dialog.findViewById<TextView>(R.id.font_size111)
        font_size11.text = "எழுத்துரு அளவு"
        val seekbar = dialog.findViewById<SeekBar>(R.id.seekBar11)
        val textView = dialog.findViewById<TextView>(R.id.count11)
        var seekProgress = sp.getInt(this, "seekprogresssize")
        // Progress is set before the listener is attached, so opening the dialog does not write
        // anything back to sp.
        seekbar.progress = seekProgress
        // A range of 0 to 10 means sizes 15 to 25.
        seekbar.max = 10
        // For example, stored progress 4 shows 19.
        textView.text = "" + (seekProgress + 15)

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                textView.text = "" + (progress + 15)
                // The displayed text is parsed back: progress 4 gives "19", so 19 is stored as the
                // size and 19 - 15 = 4 as the progress.
                sp.putInt(
                    this@Settings,
                    "textsizewebview",
                    Integer.parseInt(textView.text.toString())
                )
                sp.putInt(
                    this@Settings,
                    "seekprogresssize",
                    Integer.parseInt(textView.text.toString()) - 15
                )
                // The main screen's count updates live while the dialog is still open.
                binding.countFont.text = "" + sp.getInt(applicationContext, "textsizewebview")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialog.show()
    }

    /**
     * Works like font_size but with base 26, giving spacings 26 to 36.
     */
    fun line_space() {
        val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.act_ezhththuru_idaiveli)
        val font_space = dialog.findViewById<TextView>(R.id.font_space11)
        val textView = dialog.findViewById<TextView>(R.id.count1)
        val seekbar = dialog.findViewById<SeekBar>(R.id.seekBar1)
        font_space.text = "எழுத்துரு இடைவெளி"
        var seekProgress = sp.getInt(this, "seekprogressline")
        seekbar.progress = seekProgress
        seekbar.max = 10
        // For example, stored progress 3 shows 29.
        textView.text = "" + (seekProgress + 26)

        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                textView.text = "" + (progress + 26)
                // Progress 10 stores 36 as the spacing and 36 - 26 = 10 as the progress, so
                // reopening the dialog restores the same thumb position.
                sp.putInt(
                    this@Settings,
                    "linesizewebview",
                    Integer.parseInt(textView.text.toString())
                )
                sp.putInt(
                    this@Settings,
                    "seekprogressline",
                    Integer.parseInt(textView.text.toString()) - 26
                )
                // The main screen's spacing count refreshes on every move.
                binding.countSpace.text = "" + sp.getInt(applicationContext, "linesizewebview")

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialog.show()

    }


}
