#!/usr/bin/env bash
# Run by Maven in generate-sources: links the app's resources over its AARs' with aapt2, keeping the
# ids of src/main/java's R.java, compiles the AARs' R classes, unpacks their classes, and tells
# Robolectric where the linked resources are.
set -euo pipefail
out=target
mkdir -p $out/aar-x $out/r $out/classes $out/test-classes/com/android/tools
overlays=() packages=()
for aar in $out/aar/*.aar; do
  dir=$out/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    overlays+=(-R "$dir/res.zip")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt2 compile --dir src/main/res -o $out/app-res.zip
# R.java's numbers become aapt2's stable ids, so the linked table holds the same ids as the code.
awk '/static final class/ { type = $5 }
     /public static int/ { sub(";", "", $6); if (type == "style") gsub("_", ".", $4); printf "com.dalveto.magicqr:%s/%s = 0x%08x\n", type, $4, $6 }' \
  src/main/java/com/dalveto/magicqr/R.java > $out/stable-ids.txt
aapt2 link -o $out/app.apk -I $out/android.jar --manifest src/main/AndroidManifest.xml \
  --stable-ids $out/stable-ids.txt --auto-add-overlay --java $out/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" $out/app-res.zip "${overlays[@]}"
rm $out/r/com/dalveto/magicqr/R.java
javac -nowarn -d $out/classes $(find $out/r -name R.java)
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dalveto.magicqr
PROPS
