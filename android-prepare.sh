#!/usr/bin/env bash
# Brings the AARs into the build, since Maven puts none on a class path, and makes R and the
# resource table with aapt. exec-maven-plugin runs it in generate-sources; $1 is the
# framework-res.apk to link against. The app's res comes first, so it wins over the AARs'.
set -euo pipefail
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r

# Unzips an AAR and puts its classes.jar and libs/*.jar into the given class folder.
unpack() {
    local d=$T/aars/$(basename "$1" .aar)
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    echo "$d"
}

res=() packages=()
for aar in $(tr ':' ' ' < $T/aars-main.txt); do
    d=$(unpack "$aar" $T/classes)
    if [ -d "$d/res" ]; then
        # aapt1 reads neither of these aapt2 forms
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
        res+=(-S "$d/res")
    fi
    if [ -d "$d/assets" ]; then res+=(-A "$d/assets"); fi
    packages+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
done
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
    grep -qF "$aar" $T/aars-main.txt || unpack "$aar" $T/test-classes > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
    -J $T/generated-sources/r -F $T/resources.ap_ -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

# What Robolectric reads to find the manifest and the resource table
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralreno.newproject.landmeasurementupdated
PROPS
