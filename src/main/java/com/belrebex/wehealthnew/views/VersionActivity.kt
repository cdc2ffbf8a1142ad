/*
 * Lists app versions read from a bundled JSON file. onCreate gives the list a linear layout and
 * the adapter, then calls loadData. loadData reads raw resource versions into a string, parses it
 * with Gson into AppModel and submits its versions in reverse file order.
 */
package com.belrebex.wehealthnew.views

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrebex.wehealthnew.R
import com.belrebex.wehealthnew.adapter.AppUpdateAdapter
import com.belrebex.wehealthnew.databinding.ActivityVersionBinding
import com.belrebex.wehealthnew.repository.models.AppModel
import com.belrebex.wehealthnew.utils.BaseActivity
import com.belrebex.wehealthnew.utils.inflater
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.Writer

class VersionActivity : BaseActivity() {
    private lateinit var binding: ActivityVersionBinding
    /**
     * Created with the activity, so it exists before onCreate attaches it to the list and loadData
     * fills it.
     */
    private val adapter = AppUpdateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVersionBinding.inflate(inflater, null, false)
        setContentView(binding.root)
        binding.rv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@VersionActivity)
            adapter = this@VersionActivity.adapter
        }
        binding.back.setOnClickListener { finish() }
        loadData()
    }

    private fun loadData() {

        val stream: InputStream = resources.openRawResource(R.raw.versions)
        val writer: Writer = StringWriter()
        // Characters are copied in chunks of up to 1024. read returns the count it filled, or -1
        // at the end, and only that many are written; for example, 2500 chars go as 1024, 1024 and
        // 452.
        val buffer = CharArray(1024)
        stream.use {
            val reader = BufferedReader(
                InputStreamReader(
                    it, "UTF-8"
                )
            )
            var n: Int
            while (reader.read(buffer).also { chars -> n = chars } != -1) {
                writer.write(buffer, 0, n)
            }
        }

        val jsonString = writer.toString()
        val appModel = Gson().fromJson(jsonString, AppModel::class.java)
        // reversed builds a new list, so the file's last entry appears first.
        adapter.submitList(appModel.versions.reversed())
    }
}
