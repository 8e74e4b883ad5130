/*
 * Shows the characters picked on an earlier screen side by side as tinted silhouettes, each scaled
 * by its height against the tallest pick, spaced evenly across a zoomable frame, with one
 * swipeable detail page per character. onCreate reads the picks from intent extras and then runs
 * initiate, populate and setOnClick in that order; after layout it places each silhouette.
 * pickedCharacters, shapeColors, outlineList and nameViewList are parallel lists indexed by pick
 * position, and the pager, picked list and silhouettes all use those indices. Sharing takes a
 * screenshot of the frame; when storage permission is missing, isSendingPicture carries the
 * request across the permission dialog.
 */
package dz.gg.store.onepieceisbig.view

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alexvasilkov.gestures.Settings

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.adapter.PickedBorderedCharacterListAdapter
import dz.gg.store.onepieceisbig.databinding.ActivityComparisonBinding
import dz.gg.store.onepieceisbig.databinding.FragmentCharacterDetailBinding
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.utils.Utils
import dz.gg.store.onepieceisbig.viewmodel.ComparisonViewModel

import kotlin.random.Random

class ComparisonActivity : BaseActivity() {

    private var unitLabel: TextView? = null
    private var isFrontShown = true
    /**
     * One silhouette ImageView per pick, in pick order, added to the frame by initiate.
     */
    private var outlineList = ArrayList<ImageView>()
    /**
     * Filled only while prefs.isShowingName is on, so every use of it is guarded by that same
     * preference.
     */
    private var nameViewList = ArrayList<TextView>()
    private lateinit var detailPagerAdapter : DetailPagerAdapter
    private lateinit var pickedAdapter: PickedBorderedCharacterListAdapter
    private var pickedCharacters : MutableList<Character> = ArrayList()
    private var pickedGroups : MutableList<Group> = ArrayList()
    /**
     * Number of picks from the intent; it bounds every per-character loop and is the pager's page
     * count.
     */
    private var pickedCharacterSize: Int = 0
    /**
     * One tint per pick, shared by the silhouettes, the detail cards and the picked list adapter.
     */
    private var shapeColors : MutableList<Int> = ArrayList()
    private var shapeColorsHighlight : MutableList<Int> = ArrayList()
    /**
     * Set when share is tapped and cleared once the picture is sent, so a grant arriving later in
     * onRequestPermissionsResult can finish the share.
     */
    private var isSendingPicture : Boolean =false
    /**
     * Size given to the tallest pick: the full screen width and the viewer_height dimension; every
     * other pick is scaled down from these.
     */
    private var defaultWidth = 0f
    private var defaultHeight = 0f
    private lateinit var characterEntry : Animation
    private lateinit var panelEntry : Animation
    /**
     * Character on the current pager page, kept in step by onPageSelected and compared on list
     * clicks.
     */
    lateinit var previouslySelected : Character
    private var isPermissionGranted : Boolean = false
    private lateinit var binding: ActivityComparisonBinding
    private lateinit var comparisonViewModel : ComparisonViewModel
    private lateinit var prefs: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_comparison)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        prefs = Prefs(this)

        isPermissionGranted = ContextCompat.checkSelfPermission(
            this,
            WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // Extras are keyed picked_characters_0 to picked_characters_(n-1), with matching
        // picked_group_ keys; the !! turns a missing or wrong-typed entry into an exception.
        pickedCharacterSize = intent.getIntExtra("picked_character_size",0)
        for(i in 0.. (pickedCharacterSize-1))
        {
            pickedCharacters.add((intent.getSerializableExtra("picked_characters_$i") as? Character)!!)
            pickedGroups.add((intent.getSerializableExtra("picked_group_$i") as? Group)!!)
        }

        initiate()
        populate()
        setOnClick()

        // Placement waits for post because the silhouette's measured width, used to centre it, is
        // only known after layout.
        for(i in 0 .. (pickedCharacterSize-1)) {
            outlineList[i].post {
                setOutlinePosition(i+1,outlineList[i],outlineList[i].width)
                outlineList[i].startAnimation(characterEntry)
                if(prefs.isShowingName){
                    nameViewList[i].startAnimation(characterEntry)
                }
            }
            // initiate created the silhouettes as GONE, so they are made visible here.
            outlineList[i].visibility = View.VISIBLE
        }
        binding.container.currentItem = 0

        // Silhouettes overlap, so the first page's figure is raised to draw on top, matching page
        // 0.
        outlineList[0].bringToFront()
        if(prefs.isShowingName){
            nameViewList[0].bringToFront()
        }
        previouslySelected = pickedCharacters[0]
    }

    private fun initiate() {

        // The ViewModel outlives activity recreation, so colours chosen on first creation are
        // reused rather than rolled again.
        comparisonViewModel = ViewModelProviders.of(this).get(ComparisonViewModel::class.java)
        val colors: Array<out String> = resources.getStringArray(R.array.colors)

        if (comparisonViewModel.colorCodesList.size == 0) {
            for (i in 0..(pickedCharacterSize - 1)) {
                // Highlight colours are taken in array order, so the colors array must hold at
                // least pickedCharacterSize entries.
                shapeColorsHighlight.add(Color.parseColor(colors[i]))
                // Each tint is an independent random draw, so two picks can get the same colour.
                var randomizer = Random.nextInt(0, colors.size)
                shapeColors.add(Color.parseColor(colors[randomizer]))
                comparisonViewModel.addColorCodes(Color.parseColor(colors[randomizer]))
            }
        } else {
            // The ViewModel's list is used directly; this happens before the adapters below
            // receive shapeColors, so they see the restored colours.
            shapeColors = comparisonViewModel.colorCodesList
        }

        detailPagerAdapter = DetailPagerAdapter(supportFragmentManager)

        pickedAdapter = PickedBorderedCharacterListAdapter(this, shapeColors)

        characterEntry = AnimationUtils.loadAnimation(this, R.anim.characterdowntoup)
        panelEntry = AnimationUtils.loadAnimation(this, R.anim.paneldowntoup)


        var dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        defaultWidth = dm.widthPixels.toFloat()
        defaultHeight = resources.getDimension(R.dimen.viewer_height)

        // For each pick, the views are added first and the ConstraintSet is cloned afterwards, so
        // the clone already knows their new ids.
        for (i in 0..(pickedCharacterSize - 1)) {
            val cs = ConstraintSet()
            val image = ImageView(this)
            image.id = View.generateViewId()
            binding.imageFrame.addView(image, i)

            val name = TextView(this)
            if(prefs.isShowingName){
                name.id = View.generateViewId()
                binding.imageFrame.addView(name, i)
                name.text = pickedCharacters[i].nickName
            }

            cs.clone(binding.imageFrame)
            // The image is pinned to the frame's top, start and bottom; the horizontal start is
            // moved later by setOutlinePosition.
            cs.connect(image.id, ConstraintSet.TOP, binding.imageFrame.id, ConstraintSet.TOP, 0)
            cs.connect(image.id, ConstraintSet.START, binding.imageFrame.id, ConstraintSet.START, 0)
            cs.connect(image.id, ConstraintSet.BOTTOM, binding.imageFrame.id, ConstraintSet.BOTTOM, 0)
            if(prefs.isShowingName) {
                // The name sits just above its image and is centred on it by the start and end
                // links.
                cs.connect(name.id, ConstraintSet.BOTTOM, image.id, ConstraintSet.TOP, 0)
                cs.connect(name.id, ConstraintSet.START, image.id, ConstraintSet.START, 0)
                cs.connect(name.id, ConstraintSet.END,image.id,ConstraintSet.END,0)
                name.bringToFront()
                name.setTypeface(Typeface.SANS_SERIF)
                name.setTextSize(11f)
                nameViewList.add(name)
            }
            cs.applyTo(binding.imageFrame)

            outlineList.add(image)
            outlineList[i].visibility = View.GONE
        }
        // Pan and zoom up to 3x with no rotation; bottom gravity keeps all figures standing on the
        // frame's bottom edge.
        binding.gesture.controller.settings
            .setMaxZoom(3f)
            .setDoubleTapZoom(-1f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(true)
            .setRotationEnabled(false)
            .setRestrictRotation(false)
            .setOverscrollDistance(0f, 0f)
            .setOverzoomFactor(2f)
            .setFillViewport(false)
            .setFitMethod(Settings.Fit.INSIDE)
            .setGravity(Gravity.BOTTOM)

    }

    /**
     * Needs defaultWidth and defaultHeight from initiate, since setOutline sizes each silhouette
     * from them.
     */
    private fun populate() {
        for(i in 0 .. (pickedCharacterSize-1))
        {
            setOutline(i)
        }

        binding.container.adapter = detailPagerAdapter

        if(prefs.isUsingDarkMode){
            // SRC_IN keeps the grid image's alpha and replaces its colour with the dark primary
            // colour.
            binding.grid.setColorFilter( ContextCompat.getColor(this, R.color.colorPrimaryDark),PorterDuff.Mode.SRC_IN)
        }
        binding.pickedrecyclerview.adapter = pickedAdapter
        binding.pickedrecyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,false)
        pickedAdapter.setCharacter(pickedCharacters)
    }

    private fun setOnClick() {
        // The clicked character is found by id; changing the page fires onPageSelected, which
        // raises the figure and updates previouslySelected.
        pickedAdapter.onItemClick = { character: Character ->

            var pos: Int = Utils().getPositionFromList(pickedCharacters, character.id)
            if(previouslySelected != pickedCharacters[pos])
            {
                binding.container.currentItem = pos
            }
        }

        // With permission the picture is sent at once; otherwise Utils asks for it and
        // onRequestPermissionsResult resumes the share.
        binding.share.setOnClickListener {
            isSendingPicture = true
            if(isPermissionGranted)
            {
                sendPicture()
                isSendingPicture = false
            } else {
                Utils().checkPermission(this)
            }
        }

        binding.container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Raises the selected page's silhouette and name above the others and records it as
            // the current selection.
            override fun onPageSelected(position: Int) {
                //show outlineselected
                outlineList[position].bringToFront()
                if(prefs.isShowingName) {
                    nameViewList[position].bringToFront()
                }
                previouslySelected = pickedCharacters[position]
            }
        })
    }

    /**
     * Builds one DetailFragment per pick and passes the character and its tint in the arguments
     * bundle, where the fragment reads them back.
     */
    inner class DetailPagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            var displayFragment = DetailFragment()
            var bundle = Bundle()
            bundle.putSerializable("character", pickedCharacters[position])
            bundle.putInt("color_code",shapeColors[position])
            displayFragment.arguments = bundle

            return displayFragment
        }

        override fun getCount(): Int {
            return pickedCharacterSize
        }

    }

    /**
     * Spreads n picks over n+1 equal gaps. Example: 3 picks, screen 1080 px, image 200 px wide,
     * slot 1 gives 1/4*1080-100 = 170 px start margin; slot 2 gives 440. For a 600 px image in
     * slot 1, 270-300 = -30, so the mirrored slot 3/4*1080-300 = 510 is used as an end margin
     * instead.
     */
    private fun setOutlinePosition(position: Int, imageView: ImageView, imageWidth: Int) {

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val imageOffset = (imageWidth / 2)

        //relative pos is the offset value base on number of picked character toward the screen width itself
        var relativePos = (position.toDouble() / (pickedCharacterSize+1).toDouble())* screenWidth - imageOffset

        // when the left-anchored offset would be negative, mirror the position and anchor it to the end instead
        var newpos : Double = 0.toDouble()
        if(relativePos<0)
        {
            newpos = (pickedCharacterSize+1-position).toDouble()/(pickedCharacterSize + 1).toDouble()*screenWidth-imageOffset

        }

        val cs = ConstraintSet()

        // Cloning keeps the other views' constraints so that applyTo changes only this image's
        // links.
        cs.clone(binding.imageFrame)
        cs.connect(imageView.id, ConstraintSet.BOTTOM, binding.imageFrame.id, ConstraintSet.BOTTOM, 0)

        if(relativePos<0) {
            cs.connect(imageView.id, ConstraintSet.END, binding.imageFrame.id, ConstraintSet.END, newpos.toInt())
        } else {
            cs.connect(imageView.id, ConstraintSet.START, binding.imageFrame.id, ConstraintSet.START,relativePos.toInt())
        }
        cs.applyTo(binding.imageFrame)
    }

    /**
     * Sets the character image tinted with SRC_IN, which keeps its shape and alpha but makes it a
     * flat colour, then sizes it against the tallest pick.
     */
    private fun setOutline(position: Int){
        outlineList[position].setImageResource(Utils().getCharacterImageId(
            this,pickedCharacters[position].tag))
        outlineList[position].setColorFilter(shapeColors[position],PorterDuff.Mode.SRC_IN)

        val tallestPerson = Utils().getHighestCharacter(pickedCharacters)
        var tallestHeight = tallestPerson.height+tallestPerson.additionalHeight
        var charHeight = pickedCharacters[position].height+pickedCharacters[position].additionalHeight
        // Height plus additionalHeight over the tallest's total; e.g. 200 over 400 gives 0.5, so
        // on a 1080 px screen the box is 540 px wide and half of viewer_height tall.
        var proportion = (charHeight/tallestHeight).toFloat()
        var targetWidth = (defaultWidth*proportion)
        var targetHeight = (defaultHeight*proportion)
        val imglayoutparams = ConstraintLayout.LayoutParams(targetWidth.toInt(),targetHeight.toInt())

        outlineList[position].layoutParams = imglayoutparams
    }

    /**
     * Detail card for one character; everything it shows comes from the "character" and
     * "color_code" arguments.
     */
    class DetailFragment : Fragment() {

        private lateinit var fragmentBinding : FragmentCharacterDetailBinding
        lateinit var character: Character
        private var colorCode = 0
        private lateinit var prefs: Prefs


        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {

            fragmentBinding = FragmentCharacterDetailBinding.inflate(inflater,container,false)

            return fragmentBinding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Preferences decide whether the height is converted to the simplest unit.
            prefs = Prefs(activity!!.applicationContext)

            character = arguments!!.getSerializable("character") as Character
            colorCode = arguments!!.getInt("color_code",0)

            if(character.isEstimation){
                fragmentBinding.estimatedlabel.visibility = View.VISIBLE
            }else {
                fragmentBinding.estimatedlabel.visibility = View.GONE
            }

            // With the preference on, the value is converted and the height label is set to the
            // unit's name; otherwise the raw height is shown.
            var hf : Double = character.height
            if(prefs.isUsingSimplestUnit){
                hf = Utils().getSimplestHeight(activity!!.applicationContext,character.height)
                fragmentBinding.detailheightlabel.text = Utils().getSimplestUnit(
                    activity!!.applicationContext,character.height)
            }
            var f : String = ""
            // The unit is checked on the raw height whether or not the preference is on; "cm"
            // prints the number as is, any other unit prints two decimals, e.g. 1.8333 becomes
            // 1.83.
            if(Utils().getSimplestUnit(activity!!.applicationContext,character.height).equals("cm"))
            {
                f = hf.toString()
            } else {
                f = "%.${2}f".format(hf)
            }
            if(character.isEstimation){
                fragmentBinding.estimatedlabel.visibility = View.VISIBLE
            }else {
                fragmentBinding.estimatedlabel.visibility = View.GONE
            }

            // The card takes the tint of this character's silhouette.
            fragmentBinding.limiter.setCardBackgroundColor(colorCode)
            fragmentBinding.detailname.text = character.name
            // An empty epithet hides its view rather than showing a blank line.
            if(character.epithet == "") {
                fragmentBinding.detailepithet.visibility = View.GONE
            } else {
                fragmentBinding.detailepithet.text = character.epithet
            }
            fragmentBinding.detailheight.text = f
            // The info button appears only when there is extra text, and a tap shows that text as
            // a short toast.
            if(character.additionalInfo == ""){
                fragmentBinding.infoButton.visibility = View.GONE
            } else {
                fragmentBinding.infoButton.visibility = View.VISIBLE
            }
            fragmentBinding.infoButton.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    Toast.makeText(activity,character.additionalInfo,Toast.LENGTH_SHORT).show()
                }

            })
        }

        companion object {
            private var ARG_SECTION_NUMBER = "section_number"
            /**
             * Builds a fragment whose only argument is the section number.
             */
            fun newInstance(sectionNumber: Int): DetailFragment {

                val fragment = DetailFragment()
                val args = Bundle()
                args.putInt(ARG_SECTION_NUMBER, sectionNumber)
                fragment.arguments = args

                return fragment
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only the first result is read, matching the single storage permission; a denial explains
        // why sharing needs it.
        if(grantResults.isNotEmpty()) {
            isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            if(grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(
                    this,
                    "Allow ${this.resources.getString(R.string.app_name)} to access storage to enable share feature",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // Finishes a share that was waiting on this permission dialog.
        if(isSendingPicture && isPermissionGranted) {
            sendPicture()
            isSendingPicture = false
        }
    }

    private fun sendPicture() {
        // Captures only the silhouette frame, not the pager or the picked list, and hands the
        // image to Utils to share.
        var s = Utils().takeViewScreenshot(binding.imageFrame)
        Utils().share(this,s)
    }
}
