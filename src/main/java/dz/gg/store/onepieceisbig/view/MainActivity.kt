/*
 * Runs the main screen, where the user browses and searches characters, picks up to a set limit of
 * them, adds custom characters and opens a comparison of the picks. onCreate must set `binding`
 * first, then `initiate` builds the view model and adapters, then `observeLiveData` and
 * `setOnClick` wire them. LiveData from CharacterViewModel flows into the adapters, and adapter
 * taps and button clicks call back into the view model. The picked list is read again when
 * comparing and is passed by index into ComparisonActivity's intent. `sortMode` and the
 * title/query swap are screen state held only in this activity.
 */
package dz.gg.store.onepieceisbig.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.adapter.CharacterListAdapter
import dz.gg.store.onepieceisbig.adapter.CustomCharacterListAdapter
import dz.gg.store.onepieceisbig.adapter.FilteredCharacterListAdapter
import dz.gg.store.onepieceisbig.adapter.GroupListAdapter
import dz.gg.store.onepieceisbig.adapter.PickedCharacterListAdapter
import dz.gg.store.onepieceisbig.databinding.ActivityMainBinding
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.CustomCharacterAvatar
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.utils.Utils
import dz.gg.store.onepieceisbig.viewmodel.CharacterViewModel

import java.util.Timer

import kotlin.concurrent.schedule

class MainActivity : BaseActivity(){

    /**
     * Cycles 0 → 1 → 2 → 0 on the sort button. At compare time, 0 keeps the picked order, 1 passes
     * true to `sortCharacterByHeight` and 2 passes false. The icon set in each step matches the
     * mode being entered.
     */
    private var sortMode = 0
    lateinit var binding: ActivityMainBinding
    private lateinit var characterViewModel: CharacterViewModel
    private lateinit var characterListAdapter: CharacterListAdapter
    private lateinit var filteredAdapter: FilteredCharacterListAdapter
    private lateinit var pickedAdapter: PickedCharacterListAdapter
    private lateinit var groupAdapter: GroupListAdapter

    private lateinit var customCharacter: Character
    private lateinit var customCharacterAvatar: CustomCharacterAvatar

    private lateinit var inputManager: InputMethodManager
    private lateinit var prefs: Prefs

    private lateinit var downToUp: Animation
    private lateinit var upToDown: Animation
    lateinit var entryFromRight: Animation
    lateinit var entryFromLeft: Animation
    private lateinit var editInReverse: Animation
    private lateinit var outToLeft: Animation
    private lateinit var outToRight: Animation

    /**
     * Checked against `pickedAdapter.itemCount` before a list tap adds a character and before the
     * custom-character form opens.
     */
    private val maxCharacterPicked: Int = 20
    // One timer thread serves showTitle's posts; it is cancelled when the activity is destroyed.
    private val timer = Timer()
    /**
     * Request code for SettingsActivity. `onActivityResult` matches it to decide whether to
     * recreate the screen.
     */
    private val RCSETTING: Int = 1

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later step reads `binding`, so it has to be set before anything else in onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        prefs = Prefs(this)

        // Anchors the main list's bottom to the top of `botconstraint`. The returned ConstraintSet
        // is not kept.
        getRecyclerViewBotConstraint(R.id.botconstraint)

        // `initiate` must run before the other two calls, because they touch the lateinit view
        // model and adapters it creates.
        initiate()
        observeLiveData()
        setOnClick()
    }

    /**
     * Expression body built with `apply`, so the observers are registered on the view model and
     * the view model is returned. Each observer pushes its non-null list into the matching
     * adapter.
     */
    private fun observeLiveData() = characterViewModel.apply {
        allValidCharacter.observe(this@MainActivity, Observer {
            if (it != null) characterListAdapter.setCharacter(it)
        })
        allGroup.observe(this@MainActivity, object : Observer<List<Group>> {
            override fun onChanged(it: List<Group>?) {
                //do nothing for now
            }
        })
        pickedCharacter.observe(this@MainActivity, Observer {
            if (it != null) pickedAdapter.setCharacter(it)
            // The compare, delete-all and sort controls appear only from two picks upward. With
            // one pick they hide, and with two they show.
            if (pickedAdapter.itemCount > 1) {
                showCompareButton(true)
                showDeleteAndSort(true)
            } else {
                showCompareButton(false)
                showDeleteAndSort(false)
            }
        })
        filteredCharacter.observe(this@MainActivity, Observer {
            // Every emission swaps the main list to the filtered adapter, so the back button has
            // to put `characterListAdapter` back itself.
            binding.recyclerview.adapter = filteredAdapter
            if (it != null) filteredAdapter.setCharacter(it)
        })
        validGroup.observe(this@MainActivity, Observer {
            if (it != null) groupAdapter.setGroup(it)
        })
    }


    private fun initiate() {
        // ViewModelProviders scopes the view model to this activity, so picked characters outlive
        // configuration changes such as rotation.
        characterViewModel = ViewModelProviders.of(this)[CharacterViewModel::class.java]
        inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        downToUp = AnimationUtils.loadAnimation(this, R.anim.menudowntoup)
        upToDown = AnimationUtils.loadAnimation(this, R.anim.menuuptodown)
        entryFromRight = AnimationUtils.loadAnimation(this, R.anim.entryfromright)
        entryFromLeft = AnimationUtils.loadAnimation(this, R.anim.entryfromleft)
        editInReverse = AnimationUtils.loadAnimation(this, R.anim.editinreverse)
        outToLeft = AnimationUtils.loadAnimation(this, R.anim.outtoleft)
        outToRight = AnimationUtils.loadAnimation(this, R.anim.outtoright)

        initiateCustomCharacters()

        characterListAdapter = CharacterListAdapter(this)
        binding.recyclerview.adapter = characterListAdapter
        binding.recyclerview.layoutManager = LinearLayoutManager(this)

        // Shares `recyclerview` with the full list. It is attached only when a filter emits or the
        // query text is non-empty.
        filteredAdapter = FilteredCharacterListAdapter(this)
        binding.recyclerview.layoutManager = LinearLayoutManager(this)

        pickedAdapter = PickedCharacterListAdapter(this)
        binding.pickedrecyclerview.adapter = pickedAdapter
        binding.pickedrecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        groupAdapter = GroupListAdapter(this)
        binding.grouprecyclerview.adapter = groupAdapter
        binding.grouprecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // The light theme gets its alternate background colour here. Dark mode keeps the layout's
        // colour.
        if (!prefs.isUsingDarkMode) binding.constraint.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryAlt))
    }

    private fun initiateCustomCharacters(){
        val customCharacterAvatarList: MutableList<CustomCharacterAvatar> = mutableListOf()
        // Ids 1 to 5 pair with tag strings. The tag of whichever avatar is current goes into each
        // custom Character built by the Done button.
        customCharacterAvatarList.add(CustomCharacterAvatar(1, "marine_common"))
        customCharacterAvatarList.add(CustomCharacterAvatar(2, "pirate_common"))
        customCharacterAvatarList.add(CustomCharacterAvatar(3, "pirate_female_common"))
        customCharacterAvatarList.add(CustomCharacterAvatar(4, "people_common"))
        customCharacterAvatarList.add(CustomCharacterAvatar(5, "people_female_common"))

        //set custom avatar
        customCharacterAvatar = customCharacterAvatarList[0]

        val customCharacterAvatarAdapter = CustomCharacterListAdapter(this, customCharacterAvatarList)
        binding.customavatarrecyclerview.adapter = customCharacterAvatarAdapter
        binding.customavatarrecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // A tap replaces the default first avatar. The new choice applies to the next custom
        // character created.
        customCharacterAvatarAdapter.onItemClick = { avatar ->
            customCharacterAvatar = avatar
            Toast.makeText(this, resources.getString(R.string.selected), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setOnClick() {
        binding.editheight.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) hideKeyboard(true, binding.constraint)
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after hiding.
            false
        }
        binding.editquery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // An empty query restores the full list. Otherwise the filtered adapter is
                // attached only if it is not already attached, and then the view model filters on
                // the text.
                if (editable.toString().isEmpty()) binding.recyclerview.adapter = characterListAdapter else {
                    if (binding.recyclerview.adapter != filteredAdapter) binding.recyclerview.adapter = filteredAdapter
                    characterViewModel.filter(editable.toString())
                }
            }
        })
        binding.editquery.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                showTitle(true)
                // Consuming Done here closes the query bar through `showTitle(true)`, which also
                // hides the keyboard.
                true
            } else false
        }
        characterListAdapter.onItemClick = { character: Character ->
            if (pickedAdapter.itemCount < maxCharacterPicked) characterViewModel.addPickedCharacters(character) else {
                // The warning appends the current picked count read from the LiveData value. The
                // `!!` assumes that value has been set by this point.
                Toast.makeText(this, resources.getString(R.string.maximum_warning) + " " + characterViewModel.pickedCharacter.value!!.size.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        filteredAdapter.onItemClick = { character: Character ->
            if (pickedAdapter.itemCount < maxCharacterPicked) characterViewModel.addPickedCharacters(character) else {
                Toast.makeText(this, resources.getString(R.string.maximum_warning) + " " + characterViewModel.pickedCharacter.value!!.size.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        // Tapping a character in the picked tray removes it. The picked observer then re-evaluates
        // whether the compare and sort controls stay visible.
        pickedAdapter.onItemClick = { character: Character ->
            characterViewModel.removeCharacter(character)
        }
        groupAdapter.onItemClick = { group: Group ->
            characterViewModel.findCharacterByGroupId(group.id)
            showTitle(true)
        }

        binding.support.setOnClickListener { Toast.makeText(this, resources.getString(R.string.not_implemented_warning), Toast.LENGTH_LONG).show() }
        binding.search.setOnClickListener {
            // Swaps the title for the search field and has the view model load eligible groups for
            // the group strip.
            showTitle(false)
            characterViewModel.findEligibleGroup()
        }
        // Clearing the text fires `afterTextChanged` with an empty string, which reattaches the
        // full list.
        binding.refresh.setOnClickListener { binding.editquery.text.clear() }
        binding.back.setOnClickListener {
            binding.recyclerview.adapter = characterListAdapter
            binding.editquery.text.clear()
            showTitle(true)
        }
        binding.deletaall.setOnClickListener { characterViewModel.removeAllCharacter() }
        // The form opens only below the cap. At the cap, a toast shows the current count instead.
        binding.add.setOnClickListener { if(pickedAdapter.itemCount < maxCharacterPicked) showAddCharacter(true) else {
            Toast.makeText(this, resources.getString(R.string.maximum_warning) + " " + characterViewModel.pickedCharacter.value!!.size.toString(), Toast.LENGTH_SHORT).show()
        }}
        binding.done.setOnClickListener {
            var isCandidate = true
            val height = binding.editheight.text.toString()
            var name = ""
            var epithet = ""
            binding.editheight.error = ""
            // Only height is required. A name or epithet that is blank or whitespace-only falls
            // back to the template strings. On an empty or non-numeric height nothing is added and
            // focus returns to the height field.
            if(height.toDoubleOrNull() == null){
                binding.editheight.error = resources.getString(R.string.input_required)
                isCandidate = false
            } else {
                isCandidate = true
                name = if(binding.editname.text.toString().trim() != "") {
                    binding.editname.text.toString()
                } else resources.getString(R.string.template_name)
                epithet = if(binding.editepithet.text.toString().trim() != "") {
                    binding.editepithet.text.toString()
                } else resources.getString(R.string.template_epithet)
            }
            if(isCandidate){
                // When the metric preference is off, the typed number is run through
                // `Utils().inchToCm` before it is stored.
                var height = binding.editheight.text.toString().toDouble()
                if(!prefs.isUsingMetric)height = Utils().inchToCm(height)
                // The id is the negated counter, so a counter of 3 gives id -3. The counter is
                // then incremented, so the next custom character is not built from the same value.
                // The name fills two fields and the chosen avatar's tag is passed along.
                customCharacter = Character( characterViewModel.currentCustomCharacterId * -1,
                    name, name, epithet, height, 0.0 , false, 0, customCharacterAvatar.tag, "")
                characterViewModel.incrementCustomCharacter()
                characterViewModel.addPickedCharacters(customCharacter)
                // After a successful add, the form closes and its fields are cleared, so the next
                // open starts blank.
                showAddCharacter(false)
                clearNewCharacterInput()
            } else {
                binding.editheight.requestFocus()
            }
        }
        binding.cancle.setOnClickListener { showAddCharacter(false) }

        binding.sortoption.setOnClickListener {
            // Only changes the mode and its icon. The picked list itself is sorted later, when
            // compare is pressed.
            when(sortMode) {
                0 -> {
                    binding.sortImage.setImageResource(R.drawable.ic_ascending)
                    sortMode = 1
                }
                1 -> {
                    binding.sortImage.setImageResource(R.drawable.ic_descending)
                    sortMode = 2
                }
                2 -> {
                    binding.sortImage.setImageResource(R.drawable.ic_shuffle)
                    sortMode = 0
                }
            }
        }

        binding.comparebutton.setOnClickListener {
            val intent = Intent(this, ComparisonActivity::class.java)
            // Works on a copy, so sorting never reorders the view model's picked list.
            var pickedList: MutableList<Character> = mutableListOf()
            pickedList.clear()
            characterViewModel.pickedCharacter.value!!.forEach { character -> pickedList.add(character)  }

            when(sortMode){
                0 -> {
                    pickedList.clear()
                    characterViewModel.pickedCharacter.value!!.forEach { character ->  pickedList.add(character) }
                }
                1 -> pickedList = Utils().sortCharacterByHeight(pickedList, true)
                2 -> pickedList = Utils().sortCharacterByHeight(pickedList, false)
            }

            var index = 0
            // Extras hold the count plus indexed pairs. With 3 picks that is
            // "picked_characters_0..2" and "picked_group_0..2" with size 3, and the receiver must
            // read the same keys. `putExtra` accepts these objects only as Parcelable or
            // Serializable.
            intent.putExtra("picked_character_size", pickedList.size)
            pickedList.forEach{
                // Each character's group is looked up by `groupId` so it can be sent alongside the
                // character.
                val group = characterViewModel.findGroupById(it.groupId)
                intent.putExtra("picked_characters_$index", it)
                intent.putExtra("picked_group_$index", group)
                index++
            }
            startActivity(intent)
        }

        binding.setting.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)
            // Started for a result so a confirmed settings change can trigger `recreate` in
            // `onActivityResult`.
            startActivityForResult(intent, RCSETTING)
        }
    }

    /**
     * The visibility guards stop repeated observer calls with the same state from replaying the
     * animations.
     */
    private fun showCompareButton(b: Boolean) {
        if (b) {
            if(binding.comparebutton.visibility != View.VISIBLE){
                binding.comparebutton.visibility = View.VISIBLE
                binding.comparebutton.startAnimation(entryFromRight)
            }
        } else {
            if(binding.comparebutton.visibility != View.GONE){
                // The exit animation is started and the view is set GONE at once.
                binding.comparebutton.startAnimation(editInReverse)
                binding.comparebutton.visibility = View.GONE
            }
        }
    }

    private fun showDeleteAndSort(b: Boolean) {
        if (b) {
            // The delete button's visibility stands for both buttons, since the two are always
            // shown and hidden together.
            if(binding.deletaall.visibility != View.VISIBLE){
                binding.deletaall.visibility = View.VISIBLE
                binding.sortoption.visibility = View.VISIBLE
                binding.sortoption.startAnimation(entryFromRight)
                binding.deletaall.startAnimation(entryFromLeft)
            }
        } else {
            if(binding.deletaall.visibility != View.GONE){
                binding.sortoption.startAnimation(outToRight)
                binding.deletaall.startAnimation(outToLeft)
                binding.deletaall.visibility = View.GONE
                binding.sortoption.visibility = View.GONE
            }
        }
    }

    private fun showAddCharacter(b: Boolean) {
        if (b) {
            binding.customcharacter.visibility = View.VISIBLE
            binding.customcharacter.startAnimation(entryFromRight)
        } else {
            binding.customcharacter.startAnimation(outToLeft)
            binding.customcharacter.visibility = View.GONE
        }
        // The height hint is refreshed on every open or close, so it follows a metric setting
        // changed since the last time.
        if(prefs.isUsingMetric){
            binding.editheighthint.hint = resources.getString(R.string.edit_height_metric)
        } else {
            binding.editheighthint.hint = resources.getString(R.string.edit_height_imperial)
        }
        // Runs on both open and close, so the keyboard is dismissed either way.
        hideKeyboard(true, binding.constraint)
    }

    private fun showTitle(status: Boolean) {
        // True shows the title and hides the query bar, and false does the reverse. The incoming
        // view is posted through `timer` with zero delay and back via `runOnUiThread`, so it
        // appears in a later UI-thread message than the outgoing one.
        if(status){
            binding.query.startAnimation(outToRight)
            binding.query.visibility = View.GONE
            timer.schedule(0) {
                runOnUiThread {
                    binding.title.visibility = View.VISIBLE
                    binding.title.startAnimation(entryFromLeft)
                }
            }
            hideKeyboard(true, binding.constraint)
        } else {
            binding.title.startAnimation(outToLeft)
            binding.title.visibility = View.GONE
            timer.schedule(0) {
                runOnUiThread {
                    binding.query.visibility = View.VISIBLE
                    binding.query.startAnimation(entryFromRight)
                }
            }
            // Focuses the query field and asks for the soft keyboard so the user can type right
            // away.
            hideKeyboard(false, binding.editquery)
        }
    }

    /**
     * Clones the current layout constraints, changes one connection and applies the result back to
     * the same layout.
     */
    private fun getRecyclerViewBotConstraint(id: Int): ConstraintSet {
        val set = ConstraintSet()
        set.clone(binding.constraint)
        set.connect(R.id.recyclerview, ConstraintSet.BOTTOM, id,
            ConstraintSet.TOP, 0)
        set.applyTo(binding.constraint)
        return set
    }

    private fun hideKeyboard(toggle: Boolean, view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // True hides the keyboard using the view's window token. False focuses the view and
        // requests the keyboard with SHOW_IMPLICIT.
        if (toggle) imm.hideSoftInputFromWindow(view.windowToken, 0) else {
            view.requestFocus()
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun onBackPressed() {
        // An open custom-character form absorbs the first back press. Only with the form closed
        // does back leave the activity.
        if (binding.customcharacter.visibility == View.VISIBLE) {
            showAddCharacter(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun clearNewCharacterInput() {
        binding.editname.text.clear()
        binding.editepithet.text.clear()
        binding.editheight.text.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Recreating rebuilds the screen so changed preferences, such as dark mode or units, are
        // read again in `initiate`.
        if(requestCode == RCSETTING && resultCode == Activity.RESULT_OK) recreate()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelling the timer discards any pending title or query posts, so none of them run
        // against a destroyed activity.
        timer.cancel()
        super.onDestroy()
    }
}
